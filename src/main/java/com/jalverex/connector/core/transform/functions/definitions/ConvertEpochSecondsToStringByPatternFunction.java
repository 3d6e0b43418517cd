/*
 * Formats an epoch-second count using a caller-supplied pattern, fixed offset and locale. A
 * DateTimeFormatter is compiled once per distinct combination and held in a static map that every
 * call shares, so repeated constants skip recompiling the pattern.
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
    name = "Epoch Seconds to Formatted String",
    shortDescription = "Converts epoch seconds to custom formatted string.",
    longDescription = "Converts epoch seconds to a string using a caller-defined pattern, " +
        "UTC offset and an IETF BCP 47 language tag (e.g. \"en-US\") for locale. Use when the " +
        "shortcut methods do not cover the required output format. " +
        "Pattern examples: \"yyyy-MM-dd\" for date only, \"yyyy-MM-dd'T'HH:mm:ssXXX\" for " +
        "second precision with offset. ",
    category = FunctionCategory.DATE_TIME
)
final class ConvertEpochSecondsToStringByPatternFunction implements ConnectorTransformFunction {

    /**
     * Entries are keyed by "pattern|offsetId|languageTag", for example "yyyy-MM-dd|Z|en-US" for
     * UTC, and are never removed here.
     */
    private static final ConcurrentHashMap<String, DateTimeFormatter> FORMATTER_CACHE =
            new ConcurrentHashMap<>();

    @FunctionElementsMetadata
    @RegisteredFunction
    static String convertEpochSecondsToStringByPattern(
            long input,
            @InputStrategy(InputSource.CONSTANT_ONLY) ZoneOffset offset,
            @InputStrategy(InputSource.CONSTANT_ONLY) String pattern,
            @InputStrategy(InputSource.CONSTANT_ONLY) Locale locale) {
        // Null checks come first. Otherwise getId() or toLanguageTag() would fail with
        // NullPointerException, and a null pattern would be concatenated as "null". Spring's
        // Assert throws IllegalArgumentException with the given message.
        Assert.notNull(offset, "'offset' must not be null");
        Assert.notNull(pattern, "'pattern' must not be null");
        Assert.notNull(locale, "'locale' must not be null");
        String cacheKey = pattern + "|" + offset.getId() + "|" + locale.toLanguageTag();
        // The lambda runs only on a cache miss. An invalid pattern throws IllegalArgumentException
        // there and leaves the map unchanged. The zone is attached because an Instant cannot
        // supply date fields without one.
        DateTimeFormatter formatter = FORMATTER_CACHE.computeIfAbsent(cacheKey,
                k -> DateTimeFormatter.ofPattern(pattern, locale).withZone(offset));
        // Example: input 86400, offset Z and pattern "yyyy-MM-dd" give "1970-01-02". Inputs beyond
        // Instant's range throw DateTimeException.
        return formatter.format(Instant.ofEpochSecond(input));
    }
}
