/*
 * Substitutes one fixed character for another throughout an input string; both characters are
 * marked as constant-only inputs.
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

@FunctionMetadata(name = "Replace Character", shortDescription = "Replaces oldChar with newChar in a string.", longDescription = "Replaces all instances of oldChar with newChar in the input string.", category = FunctionCategory.STRING)
final class ReplaceStringByCharFunction implements ConnectorTransformFunction {
    @FunctionElementsMetadata
    @RegisteredFunction
    static String replaceStringByChar(
            String input,
            @InputStrategy(InputSource.CONSTANT_ONLY) char oldChar,
            @InputStrategy(InputSource.CONSTANT_ONLY) char newChar) {

        // A null input is rejected before replace is reached.
        Assert.notNull(input, "'input' must not be null");
        Assert.notNull(oldChar, "'oldChar' must not be null");
        Assert.notNull(newChar, "'newChar' must not be null");

        // Every occurrence is replaced, not just the first, and matching is case-sensitive:
        // "a-b-c" with '-' and '_' gives "a_b_c"; when oldChar equals newChar or is absent the
        // text comes back unchanged.
        return input.replace(oldChar, newChar);
    }
}
