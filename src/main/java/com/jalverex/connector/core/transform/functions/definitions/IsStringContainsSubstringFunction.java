/*
 * Checks whether a fixed substring occurs anywhere in an input string and returns the answer as a
 * boolean, registered as a string-category transform function.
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

@FunctionMetadata(name = "Contains Substring", shortDescription = "Returns true if a substring is found in a string.", longDescription = "Returns true if the specified substring is found anywhere in the input string.", category = FunctionCategory.STRING, platforms = Platform.SELF_MANAGED)
final class IsStringContainsSubstringFunction implements ConnectorTransformFunction {
    @FunctionElementsMetadata
    @RegisteredFunction
    static boolean isStringContainsSubstring(String input, @InputStrategy(InputSource.CONSTANT_ONLY) String substring) {
        // A null input fails here with IllegalArgumentException rather than reaching contains.
        Assert.notNull(input, "'input' must not be null");
        // An empty substring is refused because String.contains would report true for every input,
        // including the empty string.
        Assert.hasLength(substring, "'substring' must not be null or empty");

        // Matching is exact and case-sensitive: for input "Order-42", "der" gives true while "DER"
        // gives false.
        return input.contains(substring);
    }
}
