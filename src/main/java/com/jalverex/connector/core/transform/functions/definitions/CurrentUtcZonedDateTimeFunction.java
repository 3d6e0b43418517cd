/*
 * Returns the current moment as a ZonedDateTime whose zone is the UTC offset, read from the system
 * clock on each call.
 */
package com.jalverex.connector.core.transform.functions.definitions;

import com.jalverex.connector.core.transform.annotations.FunctionCategory;
import com.jalverex.connector.core.transform.annotations.FunctionElementsMetadata;
import com.jalverex.connector.core.transform.annotations.FunctionMetadata;
import com.jalverex.connector.core.transform.annotations.RegisteredFunction;
import com.jalverex.connector.core.transform.functions.api.ConnectorTransformFunction;

import java.time.ZoneOffset;
import java.time.ZonedDateTime;

@FunctionMetadata(
    name = "Current UTC Date-Time",
    shortDescription = "Returns the current date and time in UTC",
    longDescription = "Returns the current date and time in UTC.",
    category = FunctionCategory.DATE_TIME
)
final class CurrentUtcZonedDateTimeFunction implements ConnectorTransformFunction {

    @FunctionElementsMetadata
    @RegisteredFunction
    static ZonedDateTime currentUtcZonedDateTime() {
        // Passing ZoneOffset.UTC makes getZone() return the fixed offset Z rather than a region
        // zone, and the offset is always +00:00.
        return ZonedDateTime.now(ZoneOffset.UTC);
    }
}
