/*
 * Parses a timestamp string with a Z or numeric offset and returns milliseconds since the epoch.
 * It shifts the local time by the offset first, so equal instants written with different offsets
 * give the same count.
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
    name = "ISO 8601 String to Epoch Milliseconds",
    shortDescription = "Converts ISO 8601 String timestamp to epoch milliseconds.",
    longDescription = "Converts an ISO 8601 formatted timestamp string to epoch milliseconds " +
        "(milliseconds since 1970-01-01T00:00:00Z). Accepts UTC (Z), offset (+05:30) " +
        "timestamps. ",
    category = FunctionCategory.DATE_TIME
)
final class ConvertIso8601StringToEpochMillisFunction implements ConnectorTransformFunction {

    @FunctionElementsMetadata
    @RegisteredFunction
    static long convertIso8601StringToEpochMillis(String input) {
        // A null input fails here with IllegalArgumentException rather than a NullPointerException
        // inside parse.
        Assert.notNull(input, "'input' must not be null");
        // For example, "1970-01-01T05:30:00.250+05:30" gives 250. Digits below a millisecond are
        // dropped, missing offsets throw DateTimeParseException, and results too large for a long
        // throw ArithmeticException.
        return OffsetDateTime.parse(input).toInstant().toEpochMilli();
    }
}
