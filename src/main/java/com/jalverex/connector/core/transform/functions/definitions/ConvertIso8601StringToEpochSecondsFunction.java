/*
 * Parses a timestamp string carrying a Z or numeric offset and returns whole seconds since the
 * epoch, normalising the offset away before counting.
 */
package com.jalverex.connector.core.transform.functions.definitions;

import com.jalverex.connector.core.transform.annotations.FunctionCategory;
import com.jalverex.connector.core.transform.annotations.FunctionElementsMetadata;
import com.jalverex.connector.core.transform.annotations.FunctionMetadata;
import com.jalverex.connector.core.transform.annotations.RegisteredFunction;
import com.jalverex.connector.core.transform.functions.api.ConnectorTransformFunction;

import java.time.OffsetDateTime;

import org.springframework.util.Assert;

@FunctionMetadata(
    name = "ISO 8601 String to Epoch Seconds",
    shortDescription = "Converts ISO 8601 String timestamp to epoch seconds.",
    longDescription = "Converts an ISO 8601 formatted timestamp string to epoch seconds " +
        "(seconds since 1970-01-01T00:00:00Z). Accepts UTC (Z), offset (+05:30) " +
        "timestamps. ",
    category = FunctionCategory.DATE_TIME
)
final class ConvertIso8601StringToEpochSecondsFunction implements ConnectorTransformFunction {

    @FunctionElementsMetadata
    @RegisteredFunction
    static long convertIso8601StringToEpochSeconds(String input) {
        // A null input is rejected with IllegalArgumentException before parsing.
        Assert.notNull(input, "'input' must not be null");
        // Any fraction is discarded toward earlier time. For example, "1970-01-01T05:30:00+05:30"
        // gives 0, and "1969-12-31T23:59:59.5Z" gives -1. Strings without an offset throw
        // DateTimeParseException.
        return OffsetDateTime.parse(input).toInstant().getEpochSecond();
    }
}
