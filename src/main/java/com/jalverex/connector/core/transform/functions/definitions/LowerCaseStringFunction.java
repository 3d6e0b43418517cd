package com.jalverex.connector.core.transform.functions.definitions;

import com.jalverex.connector.core.transform.annotations.FunctionCategory;
import com.jalverex.connector.core.transform.annotations.FunctionElementsMetadata;
import com.jalverex.connector.core.transform.annotations.FunctionMetadata;
import com.jalverex.connector.core.transform.annotations.RegisteredFunction;
import com.jalverex.connector.core.transform.functions.api.ConnectorTransformFunction;

import org.springframework.util.Assert;

/**
 * The conversion depends on the JVM default locale, so the same input can lower-case differently
 * on hosts with different locale settings.
 */
@FunctionMetadata(name = "Lower Case", shortDescription = "Converts a string to lower case.", longDescription = "Converts a string to lower case.", category = FunctionCategory.STRING)
final class LowerCaseStringFunction implements ConnectorTransformFunction {
    @FunctionElementsMetadata
    @RegisteredFunction
    static String lowerCaseString(String input) {
        Assert.notNull(input, "'input' must not be null");

        // toLowerCase() with no argument uses the default locale rather than a fixed one.
        return input.toLowerCase();
    }
}
