/*
 * Formats an epoch-second count as a UTC timestamp string ending in a literal Z. It uses one
 * shared formatter that is built once when the class loads.
 */
package com.jalverex.connector.core.transform.functions.definitions;

import com.jalverex.connector.core.transform.annotations.FunctionCategory;
import com.jalverex.connector.core.transform.annotations.FunctionElementsMetadata;
import com.jalverex.connector.core.transform.annotations.FunctionMetadata;
import com.jalverex.connector.core.transform.annotations.RegisteredFunction;
import com.jalverex.connector.core.transform.functions.api.ConnectorTransformFunction;

import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;

@FunctionMetadata(
    name = "Epoch Seconds to ISO 8601 UTC",
    shortDescription = "Converts epoch seconds to UTC timestamp.",
    longDescription = "Converts epoch seconds to an ISO 8601 formatted UTC timestamp string " +
        "with second precision. Output always ends with Z. Format: " +
        "yyyy-MM-dd'T'HH:mm:ss'Z'.",
    category = FunctionCategory.DATE_TIME
)
final class ConvertEpochSecondsToIso8601UtcStringFunction implements ConnectorTransformFunction {

    /**
     * DateTimeFormatter is immutable, so one instance serves every call. The UTC zone lets it pull
     * calendar fields from an Instant, which has none of its own.
     */
    private static final DateTimeFormatter UTC_FORMATTER =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'").withZone(ZoneOffset.UTC);

    @FunctionElementsMetadata
    @RegisteredFunction
    static String convertEpochSecondsToIso8601UtcString(long input) {
        // ofEpochSecond throws DateTimeException for counts outside Instant's range, which a long
        // can exceed. For example, 86399 gives "1970-01-01T23:59:59Z" and -1 gives
        // "1969-12-31T23:59:59Z".
        return UTC_FORMATTER.format(Instant.ofEpochSecond(input));
    }
}
