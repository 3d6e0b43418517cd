/*
 * Starts the Spring context from ConnectorTransformFunctionsConfiguration once for the whole
 * class. It evaluates SpEL expressions against that context's EvaluationContext bean, so every
 * function is reached by its registered name. A table test makes one typical call per function.
 * Further tests cover clock readings, argument checks with exact messages, bad elements in number
 * arrays, overflow, and edge cases of splitting, masking, indexing, Base64 and date conversion.
 * Failures are unwrapped from SpEL's exception so that the function's own exception type and
 * message are what get checked.
 */
package com.jalverex.connector.core.transform.functions.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.params.provider.Arguments.arguments;

import java.time.DateTimeException;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.temporal.ChronoUnit;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.function.ToLongFunction;
import java.util.stream.Stream;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.Arguments;
import org.junit.jupiter.params.provider.MethodSource;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.expression.EvaluationContext;
import org.springframework.expression.spel.SpelEvaluationException;
import org.springframework.expression.spel.standard.SpelExpressionParser;

/**
 * Calls every transform function the way a user does: through the {@link EvaluationContext} that
 * {@link ConnectorTransformFunctionsConfiguration} builds, from a SpEL expression.
 */
class ConnectorTransformFunctionsConfigurationTest {

    /**
     * One parser serves all tests; each call parses its expression afresh.
     */
    private static final SpelExpressionParser PARSER = new SpelExpressionParser();

    private static AnnotationConfigApplicationContext context;

    @BeforeAll
    static void createContext() {
        // Starting the context runs the component scan and the evaluationContext bean method, so a
        // function that cannot be registered breaks every test here.
        context = new AnnotationConfigApplicationContext(ConnectorTransformFunctionsConfiguration.class);
    }

    @AfterAll
    static void closeContext() {
        // Closes the shared context after the last test has run.
        context.close();
    }

    /**
     * The root object is what #root refers to inside the expression, which lets a test pass a
     * value such as a 58-character string without writing it as a literal.
     */
    private static Object evaluate(final String expression, final Object root) {
        final Object result = PARSER.parseExpression(expression)
                .getValue(context.getBean(EvaluationContext.class), root);
        // Object[] results become lists so they equal the List.of(...) expectations; a List result
        // passes through unchanged, so either form matches.
        return result instanceof Object[] array ? Arrays.asList(array) : result;
    }

    private static Object evaluate(final String expression) {
        // A null root suits every expression that does not use #root.
        return evaluate(expression, null);
    }

    /** The exception the function itself threw, unwrapped from SpEL's. */
    private static Throwable failure(final String expression) {
        // assertThrows fails the test if evaluation succeeds. When SpEL raises the error itself,
        // for example for an unknown function name, there is no cause, and the null returned fails
        // the callers' type checks.
        return assertThrows(SpelEvaluationException.class, () -> evaluate(expression)).getCause();
    }

    /**
     * One call per function with its expected result, fixing conventions. For example, 1500 ms
     * prints as whole seconds, and 90 s at -01:00 is 31 Dec 23:01:30. The sum of 0.1 and 0.2 must
     * be exactly 0.3, which plain double addition (0.30000000000000004) does not give.
     * roundNumberToLong(-2.5) gives -2 and floorNumberToDouble(-4.3) gives -5.0.
     */
    static Stream<Arguments> everyFunction() {
        return Stream.of(
                arguments("#calculateAverageFromNumberArray({1.0, 2.0})", 1.5),
                arguments("#calculateSumFromNumberArray({0.1, 0.2})", 0.3),
                arguments("#convertEpochMillisToIso8601UtcString(1500)", "1970-01-01T00:00:01Z"),
                arguments("#convertEpochMillisToStringByPattern(0, '+01:00', 'yyyy-MM-dd HH:mm', 'en-US')",
                        "1970-01-01 01:00"),
                arguments("#convertEpochSecondsToIso8601UtcString(86400)", "1970-01-02T00:00:00Z"),
                arguments("#convertEpochSecondsToStringByPattern(90, '-01:00', 'd MMM HH:mm:ss', 'en-US')",
                        "31 Dec 23:01:30"),
                arguments("#convertIso8601StringToEpochMicros('1970-01-01T00:00:01.0000019Z')", 1_000_001L),
                arguments("#convertIso8601StringToEpochMillis('1970-01-01T01:00:01.5+01:00')", 1500L),
                arguments("#convertIso8601StringToEpochSeconds('1970-01-01T00:01:00.9Z')", 60L),
                arguments("#convertNumberToString(5)", "5"),
                arguments("#convertStringToNumber('1e3')", 1000.0),
                arguments("#createArray()", List.of()),
                arguments("#decodeStringByBase64('aGk=')", "hi"),
                arguments("#decodeStringByBase64Mime('aGk=')", "hi"),
                arguments("#decodeStringByBase64Url('Pz8-Pw')", "??>?"),
                arguments("#encodeStringByBase64('??>?')", "Pz8+Pw=="),
                arguments("#encodeStringByBase64Mime('hi')", "aGk="),
                arguments("#encodeStringByBase64Url('??>?')", "Pz8-Pw"),
                arguments("#fillArray('x', 2)", List.of("x", "x")),
                arguments("#floorNumberToDouble(-4.3)", -5.0),
                arguments("#getCharFromStringByIndex('abc', 1)", 'b'),
                arguments("#getElementFromArrayByIndex({'a', 'b'}, 1)", "b"),
                arguments("#getFirstElementFromArray({'a', 'b'})", "a"),
                arguments("#getIndexOfSubstringFromString('banana', 'an')", 1),
                arguments("#getLastElementFromArray({'a', 'b'})", "b"),
                arguments("#getLastIndexOfSubstringFromString('banana', 'an')", 3),
                arguments("#getLengthOfString('abc')", 3),
                arguments("#getMaximumFromNumberArray({1.0, 3.0, 2.0})", 3.0),
                arguments("#getMinimumFromNumberArray({2.0, 1.0, 3.0})", 1.0),
                arguments("#getSizeOfArray({'a', null})", 2),
                arguments("#isArrayContainsAnyString({'a', 'b'}, 'b')", true),
                arguments("#isStringContainsSubstring('abc', 'b')", true),
                arguments("#isStringEndsWithSuffix('abc', 'b')", false),
                arguments("#isStringNullOrEmpty(' ')", false),
                arguments("#isStringStartsWithPrefix('abc', 'a')", true),
                arguments("#joinArrayToString({'a', null, 1}, ',')", "a,,1"),
                arguments("#joinString('-', 'a', 'b')", "a-b"),
                arguments("#lowerCaseString('AbC')", "abc"),
                arguments("#maskNumber(123, 0)", 0),
                arguments("#maskStringByPosition('abcdef', '*', 2)", "ab****"),
                arguments("#maskString('abc', '***')", "***"),
                arguments("#replaceStringByChar('aba', 'a', 'x')", "xbx"),
                arguments("#replaceStringBySubstring('abab', 'ab', 'x')", "xx"),
                arguments("#roundNumberToLong(-2.5)", -2L),
                arguments("#splitString('a,b,c', ',', 3)", List.of("a", "b", "c")),
                arguments("#splitStringToArray('a,b,c', ',', 2)", List.of("a", "b,c")),
                arguments("#substringString('abcdefg', 2, 3)", "cde"),
                arguments("#trimString(' a b ')", "a b"),
                arguments("#upperCaseString('abc')", "ABC"));
    }

    @ParameterizedTest
    @MethodSource
    void everyFunction(final String expression, final Object expected) {
        // Equality is by equals, so the boxed type must match as well: 60L equals only a Long, 3
        // only an Integer, and 'b' only a Character.
        assertEquals(expected, evaluate(expression));
    }

    /**
     * The expected value depends on the moment of the call, so each case carries a conversion from
     * an Instant into the same unit as the function. Microseconds are counted with
     * ChronoUnit.MICROS from the epoch.
     */
    static Stream<Arguments> currentEpochFunctionsReadTheClock() {
        return Stream.of(
                arguments("#currentEpochSecondsLong()", (ToLongFunction<Instant>) Instant::getEpochSecond),
                arguments("#currentEpochMillisecondsLong()", (ToLongFunction<Instant>) Instant::toEpochMilli),
                arguments("#currentEpochMicrosecondsLong()",
                        (ToLongFunction<Instant>) now -> ChronoUnit.MICROS.between(Instant.EPOCH, now)));
    }

    @ParameterizedTest
    @MethodSource
    void currentEpochFunctionsReadTheClock(final String expression, final ToLongFunction<Instant> unit) {
        final long before = unit.applyAsLong(Instant.now());
        // The cast requires a Long result; any other boxed type fails with ClassCastException.
        final long result = (Long) evaluate(expression);
        final long after = unit.applyAsLong(Instant.now());

        // Both bounds are inclusive, because at second resolution the three readings usually
        // coincide.
        assertTrue(before <= result && result <= after, before + " <= " + result + " <= " + after);
    }

    @Test
    void currentUtcZonedDateTimeReadsTheClockAtUtc() {
        final Instant before = Instant.now();
        final ZonedDateTime result = (ZonedDateTime) evaluate("#currentUtcZonedDateTime()");
        final Instant after = Instant.now();

        // Must be the ZoneOffset.UTC constant; a region zone named UTC is not equal to it.
        assertEquals(ZoneOffset.UTC, result.getZone());
        // The negated comparisons keep both bounds inclusive.
        assertTrue(!result.toInstant().isBefore(before) && !result.toInstant().isAfter(after), result.toString());
    }

    /**
     * Each case breaks one argument rule and fixes the exact message. An empty substring, prefix
     * or suffix is rejected, not just null. joinString with only the delimiter has an empty list
     * of inputs.
     */
    static Stream<Arguments> argumentChecksEndInTheFunctionsOwnMessage() {
        return Stream.of(
                arguments("#upperCaseString(null)", "'input' must not be null"),
                arguments("#isStringContainsSubstring('abc', '')", "'substring' must not be null or empty"),
                arguments("#isStringStartsWithPrefix('abc', '')", "'prefix' must not be null or empty"),
                arguments("#isStringEndsWithSuffix('abc', '')", "'suffix' must not be null or empty"),
                arguments("#getIndexOfSubstringFromString('abc', '')", "'substring' must not be null or empty"),
                arguments("#getLastIndexOfSubstringFromString('abc', '')", "'substring' must not be null or empty"),
                arguments("#replaceStringBySubstring('abc', '', 'x')", "'substring' must not be null or empty"),
                arguments("#getElementFromArrayByIndex({'a'}, -1)", "'index' must not be negative"),
                arguments("#fillArray('x', -1)", "'repetitions' must not be negative"),
                arguments("#getFirstElementFromArray({})", "'input' must not be empty"),
                arguments("#getLastElementFromArray({})", "'input' must not be empty"),
                arguments("#getMaximumFromNumberArray({})", "'input' must not be empty"),
                arguments("#getMinimumFromNumberArray({})", "'input' must not be empty"),
                arguments("#joinString('-')", "'inputs' cannot be empty"),
                arguments("#splitString('a', '', 1)", "'delimiter' must not be empty"),
                arguments("#substringString('abc', -1, 1)", "'startIdx' must be greater than or equal to 0"),
                arguments("#substringString('abc', 0, 0)", "'length' must be greater than or equal to 1"),
                arguments("#convertEpochMillisToStringByPattern(0, '+01:00', null, 'en-US')",
                        "'pattern' must not be null"));
    }

    @ParameterizedTest
    @MethodSource
    void argumentChecksEndInTheFunctionsOwnMessage(final String expression, final String message) {
        final Throwable failure = failure(expression);

        // Subclasses of IllegalArgumentException also pass this check.
        assertInstanceOf(IllegalArgumentException.class, failure);
        assertEquals(message, failure.getMessage());
    }

    /**
     * Crosses four number-array functions with three bad inputs, giving twelve cases. Null is an
     * IllegalArgumentException, while NaN and an infinity are ArithmeticExceptions. The reported
     * index is that of the offending element. T(Double) is SpEL's reference to the Double class
     * and its static fields.
     */
    static Stream<Arguments> numberArraysReportTheIndexOfABadElement() {
        return Stream.of("calculateSumFromNumberArray", "calculateAverageFromNumberArray",
                        "getMaximumFromNumberArray", "getMinimumFromNumberArray")
                .flatMap(function -> Stream.of(
                        arguments("#" + function + "({1.0, null})", IllegalArgumentException.class,
                                "All elements must be numeric, but element at index 1 is null"),
                        arguments("#" + function + "({1.0, T(Double).NaN})", ArithmeticException.class,
                                "Element at index 1 is NaN"),
                        arguments("#" + function + "({T(Double).NEGATIVE_INFINITY, 1.0})", ArithmeticException.class,
                                "Element at index 0 is not a finite number")));
    }

    @ParameterizedTest
    @MethodSource
    void numberArraysReportTheIndexOfABadElement(final String expression, final Class<? extends Throwable> type,
            final String message) {
        final Throwable failure = failure(expression);

        assertInstanceOf(type, failure);
        assertEquals(message, failure.getMessage());
    }

    @Test
    void numberArraySumPastTheRangeOfDoubleIsAnError() {
        // Plain addition of MAX_VALUE to itself yields infinity; the function must report overflow
        // instead.
        final Throwable failure = failure("#calculateSumFromNumberArray({T(Double).MAX_VALUE, T(Double).MAX_VALUE})");

        assertInstanceOf(ArithmeticException.class, failure);
        assertEquals("Numeric overflow: result exceeds the range of double", failure.getMessage());
    }

    @Test
    void averageOfAnEmptyListIsZero() {
        // An empty list averages to 0.0 rather than NaN from 0/0, whereas maximum and minimum
        // reject an empty list.
        assertEquals(0.0, evaluate("#calculateAverageFromNumberArray({})"));
    }

    @Test
    void splitStringKeepsTheRemainderInTheLastSlotAndPadsMissingSlots() {
        // With two slots, the first comma splits once and the rest, "b,c", stays together in the
        // last slot.
        assertEquals(List.of("a", "b,c"), evaluate("#splitString('a,b,c', ',', 2)"));
        // ",a" splits into "" and "a", and the two slots still missing out of four are filled with
        // empty strings.
        assertEquals(List.of("", "a", "", ""), evaluate("#splitString(',a', ',', 4)"));
        assertEquals("'numSplits' must be greater than or equal to 1",
                failure("#splitString('a,b', ',', 0)").getMessage());
    }

    @Test
    void maskStringByPositionCountsFromEitherEnd() {
        // A negative count keeps that many characters visible at the end, so -2 shows "ef". A
        // positive count, as in the table, keeps characters at the start.
        assertEquals("****ef", evaluate("#maskStringByPosition('abcdef', '*', -2)"));
        // Zero visible characters masks the whole string.
        assertEquals("******", evaluate("#maskStringByPosition('abcdef', '*', 0)"));
        // A negative count equal to the length masks nothing; one beyond it is rejected below.
        assertEquals("abc", evaluate("#maskStringByPosition('abc', '*', -3)"));
        assertEquals("'visibleCharCount' must not be greater than the length of 'input'",
                failure("#maskStringByPosition('abc', '*', -4)").getMessage());
    }

    @Test
    void caseConversionDoesNotDependOnTheDefaultLocale() {
        final Locale defaultLocale = Locale.getDefault();
        // Under a Turkish default locale, case mapping of 'i' and 'I' gives the dotted and dotless
        // letters. "TITLE" and "title" come out only if the function does not use the default
        // locale.
        Locale.setDefault(Locale.forLanguageTag("tr"));
        try {
            assertEquals("TITLE", evaluate("#upperCaseString('title')"));
            assertEquals("title", evaluate("#lowerCaseString('TITLE')"));
        } finally {
            // The default locale is JVM-wide, so it is restored even when an assertion fails.
            Locale.setDefault(defaultLocale);
        }
    }

    @Test
    void indexedAccessOutOfRangeFails() {
        // Start 2 with length 2 needs indexes 2 and 3, but "abc" ends at index 2. The second
        // argument is a length, as "cde" from index 2 of "abcdefg" shows.
        assertInstanceOf(StringIndexOutOfBoundsException.class, failure("#substringString('abc', 2, 2)"));
        // Index 3 of "abc" is one past the end, and the function names the index in its own
        // message.
        assertEquals("'index' 3 out of bounds", failure("#getCharFromStringByIndex('abc', 3)").getMessage());
        // Index 2 of a two-element list is out of range; subclasses of IndexOutOfBoundsException
        // also pass.
        assertInstanceOf(IndexOutOfBoundsException.class, failure("#getElementFromArrayByIndex({'a', 'b'}, 2)"));
    }

    @Test
    void base64UrlDecoderRefusesTheBasicAlphabet() {
        // The URL-safe alphabet uses '-' and '_' in place of '+' and '/', so java.util.Base64's
        // URL decoder rejects these characters.
        assertInstanceOf(IllegalArgumentException.class, failure("#decodeStringByBase64Url('Pz8+')"));
        assertInstanceOf(IllegalArgumentException.class, failure("#decodeStringByBase64Url('Pz8/')"));
    }

    @Test
    void base64MimeWrapsLinesAndItsDecoderSkipsTheLineBreaks() {
        // 58 bytes encode to 4 × ceil(58 / 3) = 80 characters. That is more than the 76-character
        // MIME line, so a CRLF must appear at index 76.
        final String input = "x".repeat(58);
        final String encoded = (String) evaluate("#encodeStringByBase64Mime(#root)", input);

        assertEquals(76, encoded.indexOf("\r\n"));
        // Getting the 58 characters back shows the MIME decoder skips the inserted line break.
        assertEquals(input, evaluate("#decodeStringByBase64Mime(#root)", encoded));
    }

    @Test
    void patternFormattersAreKeptApartByOffset() {
        // In each pair the pattern and locale are the same and only the offset differs. So the
        // hour must follow the offset on every call: epoch 0 is 01:00 at +01:00 and 02:00 at
        // +02:00.
        assertEquals("01:00", evaluate("#convertEpochMillisToStringByPattern(0, '+01:00', 'HH:mm', 'en-US')"));
        assertEquals("02:00", evaluate("#convertEpochMillisToStringByPattern(0, '+02:00', 'HH:mm', 'en-US')"));
        assertEquals("01:00", evaluate("#convertEpochSecondsToStringByPattern(0, '+01:00', 'HH:mm', 'en-US')"));
        assertEquals("02:00", evaluate("#convertEpochSecondsToStringByPattern(0, '+02:00', 'HH:mm', 'en-US')"));
    }

    @Test
    void isoStringWithoutAnOffsetIsRefused() {
        // Without an offset or Z the text names no single instant; DateTimeParseException also
        // counts, as a subclass.
        assertInstanceOf(DateTimeException.class, failure("#convertIso8601StringToEpochMillis('1970-01-01T00:00:00')"));
    }

    @Test
    void isoConversionsTruncateTowardEarlierTimesBefore1970() {
        // Each input lies half a unit before the epoch (-0.5 µs, -0.5 ms, -0.5 s). Flooring gives
        // -1, whereas truncating toward zero would give 0. In the same way, 1.0000019 s in the
        // table gives 1 000 001 µs.
        assertEquals(-1L, evaluate("#convertIso8601StringToEpochMicros('1969-12-31T23:59:59.9999995Z')"));
        assertEquals(-1L, evaluate("#convertIso8601StringToEpochMillis('1969-12-31T23:59:59.9995Z')"));
        assertEquals(-1L, evaluate("#convertIso8601StringToEpochSeconds('1969-12-31T23:59:59.5Z')"));
    }
}
