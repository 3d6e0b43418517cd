/*
 * Parses a timestamp string that carries an offset and returns microseconds since the epoch. The
 * seconds are scaled and the sub-second nanoseconds are added with overflow-checked arithmetic.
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
    name = "Epoch Milliseconds to ISO 8601 UTC",
    shortDescription = "Converts epoch milliseconds to UTC timestamp.",
    longDescription = "Converts epoch milliseconds to an ISO 8601 formatted UTC timestamp string " +
        "with second precision. Output always ends with Z. Format: " +
        "yyyy-MM-dd'T'HH:mm:ss'Z'.",
    category = FunctionCategory.DATE_TIME
)
final class ConvertEpochMillisToIso8601UtcStringFunction implements ConnectorTransformFunction {

    /**
     * DateTimeFormatter is immutable, so this single instance serves every call. The attached UTC
     * zone is what lets it read year, month and hour fields from an Instant, which has no calendar
     * fields of its own.
     */
    private static final DateTimeFormatter UTC_FORMATTER =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'").withZone(ZoneOffset.UTC);

    @FunctionElementsMetadata
    @RegisteredFunction
    static String convertEpochMillisToIso8601UtcString(long input) {
        // Sub-second digits are dropped, not rounded. For example, 1500 gives
        // "1970-01-01T00:00:01Z", and -1 gives "1969-12-31T23:59:59Z" because the instant falls
        // just before the epoch.
        return UTC_FORMATTER.format(Instant.ofEpochMilli(input));
    }
}
