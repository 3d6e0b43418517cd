/*
 * Reads the current time and returns it as microseconds since the epoch, built from the seconds
 * and nanoseconds of one Instant.
 */
package com.jalverex.connector.core.transform.functions.definitions;

import com.jalverex.connector.core.transform.annotations.FunctionCategory;
import com.jalverex.connector.core.transform.annotations.FunctionElementsMetadata;
import com.jalverex.connector.core.transform.annotations.FunctionMetadata;
import com.jalverex.connector.core.transform.annotations.RegisteredFunction;
import com.jalverex.connector.core.transform.functions.api.ConnectorTransformFunction;

import java.time.Instant;

@FunctionMetadata(
    name = "Microseconds Since Epoch",
    shortDescription = "Returns the current number of microseconds since the epoch " +
        "(1970-01-01T00:00:00Z)",
    longDescription = "Returns the current number of microseconds since the epoch " +
        "(1970-01-01T00:00:00Z).",
    category = FunctionCategory.DATE_TIME
)
final class CurrentEpochMicrosecondsLongFunction implements ConnectorTransformFunction {

    @FunctionElementsMetadata
    @RegisteredFunction
    static long currentEpochMicrosecondsLong() {
        // One Instant is read so that the seconds and nanoseconds come from the same moment.
        Instant now = Instant.now();
        // Seconds × 1,000,000 plus nanos / 1,000. For example, 2 s and 345,678,901 ns give
        // 2,345,678. The exact-arithmetic calls throw ArithmeticException on overflow, and the
        // finest digits depend on the system clock's resolution.
        return Math.addExact(Math.multiplyExact(now.getEpochSecond(), 1_000_000L), now.getNano() / 1_000L);
    }
}
