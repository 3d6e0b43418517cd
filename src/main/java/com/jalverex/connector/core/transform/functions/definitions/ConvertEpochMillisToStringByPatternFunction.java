/*
 * Formats an epoch-millisecond count using a caller-supplied pattern, fixed offset and locale.
 * Each distinct combination of the three is compiled into a DateTimeFormatter once and kept in a
 * static map shared by all calls, so later calls with the same constants reuse it.
 */
package com.jalverex.connector.core.transform.functions.definitions;

import com.jalverex.connector.core.transform.annotations.FunctionCategory;
import com.jalverex.connector.core.transform.annotations.FunctionElementsMetadata;
import com.jalverex.connector.core.transform.annotations.FunctionMetadata;
import com.jalverex.connector.core.transform.annotations.InputSource;
import com.jalverex.connector.core.transform.annotations.InputStrategy;
import com.jalverex.connector.core.transform.annotations.RegisteredFunction;
import com.jalverex.connector.core.transform.functions.api.ConnectorTransformFunction;

import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.util.Assert;

@FunctionMetadata(
    name = "Epoch Milliseconds to Formatted String",
    shortDescription = "Converts epoch milliseconds to custom formatted string.",
    longDescription = "Converts epoch milliseconds to a string using a caller-defined pattern, " +
        "UTC offset and an IETF BCP 47 language tag (e.g. \"en-US\") for locale. Use when the " +
        "shortcut methods do not cover the required output format. " +
        "Pattern examples: \"yyyy-MM-dd\" for date only, \"yyyy-MM-dd'T'HH:mm:ssXXX\" for " +
        "second precision with offset, \"yyyy-MM-dd'T'HH:mm:ss.SSSXXX\" for millisecond " +
        "precision with offset. ",
    category = FunctionCategory.DATE_TIME
)
final class ConvertEpochMillisToStringByPatternFunction implements ConnectorTransformFunction {

    /**
     * Keys join pattern, offset id and language tag with '|', for example
     * "yyyy-MM-dd|+05:30|en-US". Nothing in this class ever removes an entry.
     */
    private static final ConcurrentHashMap<String, DateTimeFormatter> FORMATTER_CACHE =
            new ConcurrentHashMap<>();

    @FunctionElementsMetadata
    @RegisteredFunction
    static String convertEpochMillisToStringByPattern(
            long input,
            @InputStrategy(InputSource.CONSTANT_ONLY) ZoneOffset offset,
            @InputStrategy(InputSource.CONSTANT_ONLY) String pattern,
            @InputStrategy(InputSource.CONSTANT_ONLY) Locale locale) {
        // These checks run before the key is built. Without them, offset.getId() and
        // locale.toLanguageTag() would throw NullPointerException, and a null pattern would
        // silently become the text "null" in the key. Spring's Assert throws
        // IllegalArgumentException instead.
        Assert.notNull(offset, "'offset' must not be null");
        Assert.notNull(pattern, "'pattern' must not be null");
        Assert.notNull(locale, "'locale' must not be null");
        String cacheKey = pattern + "|" + offset.getId() + "|" + locale.toLanguageTag();
        // The factory runs only when the key is absent. If ofPattern rejects the pattern,
        // IllegalArgumentException propagates and nothing is stored, so the next call tries again.
        // withZone is required because formatting an Instant with date fields fails without a
        // zone.
        DateTimeFormatter formatter = FORMATTER_CACHE.computeIfAbsent(cacheKey,
                k -> DateTimeFormatter.ofPattern(pattern, locale).withZone(offset));
        // Example: input 0, offset +05:30 and pattern "yyyy-MM-dd'T'HH:mm:ss.SSSXXX" give
        // "1970-01-01T05:30:00.000+05:30".
        return formatter.format(Instant.ofEpochMilli(input));
    }
}
