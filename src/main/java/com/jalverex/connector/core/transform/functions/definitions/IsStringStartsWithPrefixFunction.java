/*
 * Tests whether an input string begins with a fixed prefix and returns a boolean, after checking
 * that the input exists and the prefix has at least one character.
 */
package com.jalverex.connector.core.transform.functions.definitions;

import com.jalverex.connector.core.transform.annotations.FunctionCategory;
import com.jalverex.connector.core.transform.annotations.FunctionElementsMetadata;
import com.jalverex.connector.core.transform.annotations.FunctionMetadata;
import com.jalverex.connector.core.transform.annotations.InputSource;
import com.jalverex.connector.core.transform.annotations.InputStrategy;
import com.jalverex.connector.core.transform.annotations.Platform;
import com.jalverex.connector.core.transform.annotations.RegisteredFunction;
import com.jalverex.connector.core.transform.functions.api.ConnectorTransformFunction;

import org.springframework.util.Assert;

@FunctionMetadata(name = "Starts With Prefix", shortDescription = "Returns true if a string starts with a prefix.", longDescription = "Returns true if the input string starts with the specified prefix.", category = FunctionCategory.STRING, platforms = Platform.SELF_MANAGED)
final class IsStringStartsWithPrefixFunction implements ConnectorTransformFunction {
    @FunctionElementsMetadata
    @RegisteredFunction
    static boolean isStringStartsWithPrefix(String input, @InputStrategy(InputSource.CONSTANT_ONLY) String prefix) {
        // A null input is rejected with IllegalArgumentException.
        Assert.notNull(input, "'input' must not be null");
        // Without this check an empty prefix would make startsWith true for every input.
        Assert.hasLength(prefix, "'prefix' must not be null or empty");

        // Case-sensitive comparison from index 0: "INV-001" with "INV" gives true, with "inv"
        // false.
        return input.startsWith(prefix);
    }
}
