/*
 * Turns any Number into its own toString text, so the output format depends on the boxed type
 * passed in.
 */
package com.jalverex.connector.core.transform.functions.definitions;

import com.jalverex.connector.core.transform.annotations.FunctionCategory;
import com.jalverex.connector.core.transform.annotations.FunctionElementsMetadata;
import com.jalverex.connector.core.transform.annotations.FunctionMetadata;
import com.jalverex.connector.core.transform.annotations.RegisteredFunction;
import com.jalverex.connector.core.transform.functions.api.ConnectorTransformFunction;

import org.springframework.util.Assert;

@FunctionMetadata(
    name = "Convert Number to String",
    shortDescription = "Converts a number to a string.",
    longDescription = "Converts a number to the string representation of that number.",
    category = FunctionCategory.CONVERSION
)
final class ConvertNumberToStringFunction implements ConnectorTransformFunction {

    @FunctionElementsMetadata
    @RegisteredFunction
    static String convertNumberToString(Number input) {
        // String.valueOf on a null Object returns the text "null", so the null check is what makes
        // a missing value fail with IllegalArgumentException instead.
        Assert.notNull(input, "'input' must not be null");
        // The text follows the runtime type. For example, Integer 42 gives "42", Double 42.0 gives
        // "42.0", and Long 5 gives "5".
        return String.valueOf(input);
    }
}
