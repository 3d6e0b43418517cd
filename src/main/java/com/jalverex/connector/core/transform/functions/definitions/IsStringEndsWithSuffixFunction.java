/*
 * Tests whether an input string ends with a fixed suffix, returning a boolean; both arguments are
 * validated before the comparison.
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

@FunctionMetadata(name = "Ends With Suffix", shortDescription = "Returns true if a string ends with a suffix.", longDescription = "Returns true if the input string ends with the specified suffix.", category = FunctionCategory.STRING, platforms = Platform.SELF_MANAGED)
final class IsStringEndsWithSuffixFunction implements ConnectorTransformFunction {
    @FunctionElementsMetadata
    @RegisteredFunction
    static boolean isStringEndsWithSuffix(String input, @InputStrategy(InputSource.CONSTANT_ONLY) String suffix) {
        Assert.notNull(input, "'input' must not be null");
        // An empty suffix is rejected, since String.endsWith with an empty argument is true for
        // any input and so would test nothing.
        Assert.hasLength(suffix, "'suffix' must not be null or empty");

        // Compares the trailing characters exactly and case-sensitively: "report.csv" with ".csv"
        // gives true, with ".CSV" false, and a suffix longer than the input gives false.
        return input.endsWith(suffix);
    }
}
