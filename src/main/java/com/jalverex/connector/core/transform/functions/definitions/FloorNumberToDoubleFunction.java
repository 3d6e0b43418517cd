/*
 * Rounds a number down to the largest whole value not greater than it, and returns the result as a
 * double.
 */
package com.jalverex.connector.core.transform.functions.definitions;

import com.jalverex.connector.core.transform.annotations.FunctionCategory;
import com.jalverex.connector.core.transform.annotations.FunctionElementsMetadata;
import com.jalverex.connector.core.transform.annotations.FunctionMetadata;
import com.jalverex.connector.core.transform.annotations.RegisteredFunction;
import com.jalverex.connector.core.transform.functions.api.ConnectorTransformFunction;

@FunctionMetadata(
        name = "Floor",
        shortDescription = "Rounds down a number to the nearest whole value.",
        longDescription = "Rounds down a number to the nearest whole value. "
                + "The result is always a whole number, but is represented in a floating-point format. "
                + "For example, the floor of 4.3 is 4.0 and the floor of -4.3 is -5.0. "
                + "If the input is NaN (Not a Number), infinite, positive zero, or negative zero, "
                + "then the returned value is the same as the input. ",
        category = FunctionCategory.NUMERIC)
final class FloorNumberToDoubleFunction implements ConnectorTransformFunction {
    @FunctionElementsMetadata
    @RegisteredFunction
    static double floorNumberToDouble(double input) {
        // Math.floor moves toward negative infinity, so -4.3 gives -5.0 and -0.5 gives -0.0.
        // Doubles of magnitude 2^52 or more are already whole and come back unchanged. The
        // primitive parameter cannot be null, so no null check is needed.
        return Math.floor(input);
    }
}
