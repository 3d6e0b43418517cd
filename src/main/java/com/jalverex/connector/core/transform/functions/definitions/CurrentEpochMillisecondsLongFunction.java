/*
 * Returns the current time as milliseconds since the epoch, read from the system clock on each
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
    name = "Milliseconds Since Epoch",
    shortDescription = "Returns the current number of milliseconds since the epoch " +
        "(1970-01-01T00:00:00Z)",
    longDescription = "Returns the current number of milliseconds since the epoch " +
        "(1970-01-01T00:00:00Z).",
    category = FunctionCategory.DATE_TIME
)
final class CurrentEpochMillisecondsLongFunction implements ConnectorTransformFunction {

    @FunctionElementsMetadata
    @RegisteredFunction
    static long currentEpochMillisecondsLong() {
        // toEpochMilli drops sub-millisecond digits. For example, 2 s and 345,678,901 ns give
        // 2345. Each call reads the clock again, so two calls in one transform can differ.
        return Instant.now().toEpochMilli();
    }
}
