package com.jalverex.connector.core.transform.functions.definitions;

import com.jalverex.connector.core.transform.annotations.FunctionCategory;
import com.jalverex.connector.core.transform.annotations.FunctionElementsMetadata;
import com.jalverex.connector.core.transform.annotations.FunctionMetadata;
import com.jalverex.connector.core.transform.annotations.RegisteredFunction;
import com.jalverex.connector.core.transform.functions.api.ConnectorTransformFunction;

import java.time.Instant;
import java.time.OffsetDateTime;

import org.springframework.util.Assert;

@FunctionMetadata(
    name = "ISO 8601 String to Epoch Microseconds",
    shortDescription = "Converts ISO 8601 String timestamp to epoch microseconds.",
    longDescription = "Converts an ISO 8601 formatted timestamp string to epoch microseconds " +
        "(microseconds since 1970-01-01T00:00:00Z). Accepts UTC (Z), offset (+05:30) " +
        "timestamps. ",
    category = FunctionCategory.DATE_TIME
)
final class ConvertIso8601StringToEpochMicrosFunction implements ConnectorTransformFunction {

    @FunctionElementsMetadata
    @RegisteredFunction
    static long convertIso8601StringToEpochMicros(String input) {
        // Spring's Assert turns a null input into IllegalArgumentException.
        Assert.notNull(input, "'input' must not be null");
        // OffsetDateTime.parse needs an offset or Z. Text such as "1970-01-01T00:00:00" without
        // one throws DateTimeParseException.
        Instant instant = OffsetDateTime.parse(input).toInstant();
        // The nanosecond part is never negative, so negative instants come out right. For example,
        // "1969-12-31T23:59:59.5Z" gives -1 × 1,000,000 + 500,000 = -500,000. Digits below a
        // microsecond are dropped. Instants far enough from the epoch overflow a long and throw
        // ArithmeticException.
        return Math.addExact(Math.multiplyExact(instant.getEpochSecond(), 1_000_000L), instant.getNano() / 1_000L);
    }
}
