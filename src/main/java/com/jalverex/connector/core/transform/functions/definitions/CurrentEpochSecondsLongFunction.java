/*
 * Returns the current time as whole seconds since the epoch, read from the system clock on each
 * call.
 */
package com.jalverex.connector.core.transform.functions.definitions;

import com.jalverex.connector.core.transform.annotations.FunctionCategory;
import com.jalverex.connector.core.transform.annotations.FunctionElementsMetadata;
import com.jalverex.connector.core.transform.annotations.FunctionMetadata;
import com.jalverex.connector.core.transform.annotations.RegisteredFunction;
import com.jalverex.connector.core.transform.functions.api.ConnectorTransformFunction;

import java.time.Instant;

@FunctionMetadata(
    name = "Seconds Since Epoch",
    shortDescription = "Returns the current number of seconds since the epoch " +
        "(1970-01-01T00:00:00Z)",
    longDescription = "Returns the current number of seconds since the epoch " +
        "(1970-01-01T00:00:00Z).",
    category = FunctionCategory.DATE_TIME
)
final class CurrentEpochSecondsLongFunction implements ConnectorTransformFunction {

    @FunctionElementsMetadata
    @RegisteredFunction
    static long currentEpochSecondsLong() {
        // The nanosecond part is ignored, so 2 s and 999,999,999 ns still give 2. Each call reads
        // the clock anew.
        return Instant.now().getEpochSecond();
    }
}
