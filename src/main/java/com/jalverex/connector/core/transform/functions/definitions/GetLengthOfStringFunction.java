/*
 * Returns the length of a string after rejecting null, so a missing value fails with
 * IllegalArgumentException rather than NullPointerException.
 */
package com.jalverex.connector.core.transform.functions.definitions;

import com.jalverex.connector.core.transform.annotations.FunctionCategory;
import com.jalverex.connector.core.transform.annotations.FunctionElementsMetadata;
import com.jalverex.connector.core.transform.annotations.FunctionMetadata;
import com.jalverex.connector.core.transform.annotations.RegisteredFunction;
import com.jalverex.connector.core.transform.functions.api.ConnectorTransformFunction;

import org.springframework.util.Assert;

@FunctionMetadata(
        name = "String Length",
        shortDescription = "Returns the length of the input string.",
        longDescription = "Returns the number of characters in the input string.",
        category = FunctionCategory.STRING)
final class GetLengthOfStringFunction implements ConnectorTransformFunction {
    @FunctionElementsMetadata
    @RegisteredFunction
    static int getLengthOfString(String input) {
        Assert.notNull(input, "'input' must not be null");
        // length counts UTF-16 code units, not visible characters. An empty string gives 0, a
        // precomposed "é" gives 1, and a single emoji outside the Basic Multilingual Plane gives
        // 2.
        return input.length();
    }
}
