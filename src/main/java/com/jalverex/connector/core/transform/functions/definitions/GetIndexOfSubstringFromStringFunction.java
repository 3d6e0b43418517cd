/*
 * Finds where a substring first occurs in a string. It returns the zero-based start index, or -1
 * when the substring does not occur.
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
        name = "Find Index of First Substring",
        shortDescription = "Finds the index of the first occurrence of the specified substring.",
        longDescription = "Finds the index of the first occurrence of the specified substring. "
                + "An index of 0 denotes the first character of the string. "
                + "Returns -1 if the substring is not found.",
        category = FunctionCategory.STRING)
final class GetIndexOfSubstringFromStringFunction implements ConnectorTransformFunction {
    @FunctionElementsMetadata
    @RegisteredFunction
    static int getIndexOfSubstringFromString(String input,
            @InputStrategy(InputSource.CONSTANT_ONLY) String substring) {
        Assert.notNull(input, "'input' must not be null");
        // hasLength rejects both null and the empty string. Without it, an empty substring would
        // always match at index 0.
        Assert.hasLength(substring, "'substring' must not be null or empty");
        // Matching is case-sensitive and counts UTF-16 code units. In "banana", the substring "an"
        // gives 1, while "x" gives -1.
        return input.indexOf(substring);
    }
}
