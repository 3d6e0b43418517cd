/*
 * Returns the single character at a zero-based position of a string, after checking that the
 * string is present and that the position lies inside it.
 */
package com.jalverex.connector.core.transform.functions.definitions;

import com.jalverex.connector.core.transform.annotations.FunctionCategory;
import com.jalverex.connector.core.transform.annotations.FunctionElementsMetadata;
import com.jalverex.connector.core.transform.annotations.FunctionMetadata;
import com.jalverex.connector.core.transform.annotations.InputSource;
import com.jalverex.connector.core.transform.annotations.InputStrategy;
import com.jalverex.connector.core.transform.annotations.RegisteredFunction;
import com.jalverex.connector.core.transform.functions.api.ConnectorTransformFunction;

import org.springframework.util.Assert;

@FunctionMetadata(
        name = "Get Character At Index",
        shortDescription = "Returns the character at the specified index.",
        longDescription = "Returns the character at the specified index of the input string. "
                + "An index of 0 denotes the first character of the string. "
                + "Throws an exception if the index is out of bounds.",
        category = FunctionCategory.STRING)
final class GetCharFromStringByIndexFunction implements ConnectorTransformFunction {
    @FunctionElementsMetadata
    @RegisteredFunction
    static char getCharFromStringByIndex(String input, @InputStrategy(InputSource.CONSTANT_ONLY) int index) {
        Assert.notNull(input, "'input' must not be null");
        // Checking the range here turns a bad index into an IllegalArgumentException that names
        // the index, instead of the StringIndexOutOfBoundsException that charAt would throw. For
        // "abc", index 2 passes and 3 fails, and an empty string rejects every index.
        Assert.isTrue(index >= 0 && index < input.length(), "'index' " + index + " out of bounds");
        // Indexes count UTF-16 code units, so a character outside the Basic Multilingual Plane
        // takes two positions, and each of them returns one surrogate half.
        return input.charAt(index);
    }
}
