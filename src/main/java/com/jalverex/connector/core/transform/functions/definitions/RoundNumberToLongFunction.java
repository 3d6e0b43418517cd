/*
 * Rounds a numeric input to the nearest whole number and returns it as a long, relying entirely on
 * Math.round for ties and out-of-range values.
 */
package com.jalverex.connector.core.transform.functions.definitions;

import com.jalverex.connector.core.transform.annotations.FunctionCategory;
import com.jalverex.connector.core.transform.annotations.FunctionElementsMetadata;
import com.jalverex.connector.core.transform.annotations.FunctionMetadata;
import com.jalverex.connector.core.transform.annotations.RegisteredFunction;
import com.jalverex.connector.core.transform.functions.api.ConnectorTransformFunction;

@FunctionMetadata(
        name = "Round",
        shortDescription = "Rounds a number to the closest whole number.",
        longDescription = "Rounds a number to the closest whole number. " +
            "Values that have 0.5 as their fractional parts round toward positive infinity. " +
            "If the input is NaN (Not a Number), the result is 0. " +
            "If the input is negative infinity or any value less than or equal to the value of -2^63, the result is equal to the value of -2^63. " +
            "If the input is positive infinity or any value greater than or equal to the value of (2^63)-1, the result is equal to the value of (2^63)-1.", 
        category = FunctionCategory.NUMERIC)

final class RoundNumberToLongFunction implements ConnectorTransformFunction {
    @FunctionElementsMetadata
    @RegisteredFunction
    static long roundNumberToLong(double input) {
        // Math.round resolves halves upward, so 2.5 gives 3 and -2.5 gives -2; NaN gives 0, and
        // values beyond the long range saturate at Long.MIN_VALUE or Long.MAX_VALUE instead of
        // overflowing. Because the parameter is a double, whole inputs above 2^53 may already have
        // lost precision.
        return Math.round(input);
    }
}
