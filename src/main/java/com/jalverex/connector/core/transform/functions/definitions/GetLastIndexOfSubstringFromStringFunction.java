/*
 * Finds where a substring last occurs in a string. It returns the zero-based index at which that
 * occurrence starts, or -1 when there is none.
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
        name = "Find Index of Last Substring",
        shortDescription = "Finds the index of the last occurrence of the specified substring.",
        longDescription = "Finds the index of the last occurrence of the specified substring in the input string. "
                + "An index of 0 denotes the first character of the string. "
                + "Returns -1 if the substring is not found.",
        category = FunctionCategory.STRING)
final class GetLastIndexOfSubstringFromStringFunction implements ConnectorTransformFunction {
    @FunctionElementsMetadata
    @RegisteredFunction
    static int getLastIndexOfSubstringFromString(String input,
            @InputStrategy(InputSource.CONSTANT_ONLY) String substring) {
        Assert.notNull(input, "'input' must not be null");
        // The empty substring is rejected because lastIndexOf("") would return the input length, a
        // position past the last character.
        Assert.hasLength(substring, "'substring' must not be null or empty");
        // The search runs from the end, but the returned index is still where the match starts,
        // and overlapping occurrences count. In "banana", both "an" and "ana" give 3.
        return input.lastIndexOf(substring);
    }
}
