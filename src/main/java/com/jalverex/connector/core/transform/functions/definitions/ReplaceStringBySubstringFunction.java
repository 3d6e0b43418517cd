/*
 * Replaces every occurrence of a fixed substring in an input string with a fixed replacement
 * string.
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

@FunctionMetadata(name = "Replace Substring", shortDescription = "Replaces a substring with newString in a string.", longDescription = "Replaces all instances of substring with newString in the input string.", category = FunctionCategory.STRING)
final class ReplaceStringBySubstringFunction implements ConnectorTransformFunction {
    @FunctionElementsMetadata
    @RegisteredFunction
    static String replaceStringBySubstring(String input,
            @InputStrategy(InputSource.CONSTANT_ONLY) String substring,
            @InputStrategy(InputSource.CONSTANT_ONLY) String replacement) {

        Assert.notNull(input, "'input' must not be null");
        // An empty target is refused because String.replace would then insert the replacement
        // between every character, turning "abc" with "-" into "-a-b-c-".
        Assert.hasLength(substring, "'substring' must not be null or empty");
        // An empty replacement is allowed and deletes each match.
        Assert.notNull(replacement, "'replacement' must not be null");

        // Matching is literal rather than regular-expression based and proceeds left to right
        // without overlap, so "aaa" with "aa" replaced by "b" gives "ba".
        return input.replace(substring, replacement);
    }
}
