/*
 * Concatenates a variable number of strings into one, placing a fixed delimiter between
 * neighbouring elements and none at the ends.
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

@FunctionMetadata(name = "Join", shortDescription = "Joins an array of strings with the specified delimiter.", longDescription = "Joins an array of strings with the specified delimiter. The delimiter can be multiple characters. If an element of the array is null, then the string \"null\" is added to the result.", category = FunctionCategory.STRING)
final class JoinStringFunction implements ConnectorTransformFunction {
    @FunctionElementsMetadata
    @RegisteredFunction
    static String joinString(@InputStrategy(InputSource.CONSTANT_ONLY) String delimiter, String ... inputs) {
        // Only null is refused; an empty delimiter is accepted and simply glues the elements
        // together.
        Assert.notNull(delimiter, "'delimiter' cannot be null");
        // Rejects both a null array and a zero-length one, so at least one element is joined.
        Assert.notEmpty(inputs, "'inputs' cannot be empty");

        // Null elements become the text "null": delimiter "-" with {"a", null, "b"} yields
        // "a-null-b", and a single element comes back with no delimiter.
        return String.join(delimiter, inputs);
    }
}
