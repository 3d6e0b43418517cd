/*
 * Parses text into a double with Double.parseDouble, so the result always has double range and
 * precision whatever the text looked like.
 */
package com.jalverex.connector.core.transform.functions.definitions;

import com.jalverex.connector.core.transform.annotations.FunctionCategory;
import com.jalverex.connector.core.transform.annotations.FunctionElementsMetadata;
import com.jalverex.connector.core.transform.annotations.FunctionMetadata;
import com.jalverex.connector.core.transform.annotations.RegisteredFunction;
import com.jalverex.connector.core.transform.functions.api.ConnectorTransformFunction;

import org.springframework.util.Assert;

@FunctionMetadata(
    name = "Convert String to Number",
    shortDescription = "Converts a string to a number.",
    longDescription = "Converts a string to a number. " +
        "If the input string is not a valid number, this function produces an error. " +
        "If the input is a string representation of a special number " +
        "(\"NaN\", \"Infinity\", \"-Infinity\", or \"-0\"), " +
        "then the result contains the corresponding numeric representation.",
    category = FunctionCategory.CONVERSION
)
final class ConvertStringToNumberFunction implements ConnectorTransformFunction {

    @FunctionElementsMetadata
    @RegisteredFunction
    static double convertStringToNumber(String input) {
        // Without this check, parseDouble would throw NullPointerException. Here a null input
        // becomes IllegalArgumentException.
        Assert.notNull(input, "'input' must not be null");
        // Leading and trailing whitespace is trimmed. "NaN", "Infinity" and "-0" map to their
        // special values, and bad text throws NumberFormatException. Integers above 2^53 lose
        // precision: "9007199254740993" yields 9007199254740992.0.
        return Double.parseDouble(input);
    }
}
