package com.jalverex.connector.core.transform.functions.definitions;

import com.jalverex.connector.core.transform.annotations.FunctionCategory;
import com.jalverex.connector.core.transform.annotations.FunctionElementsMetadata;
import com.jalverex.connector.core.transform.annotations.FunctionMetadata;
import com.jalverex.connector.core.transform.annotations.RegisteredFunction;
import com.jalverex.connector.core.transform.functions.api.ConnectorTransformFunction;

import java.util.Locale;

import org.springframework.util.Assert;

/**
 * The conversion uses the root locale, so the same input lower-cases the same way on every host.
 */
@FunctionMetadata(name = "Lower Case", shortDescription = "Converts a string to lower case.", longDescription = "Converts a string to lower case.", category = FunctionCategory.STRING)
final class LowerCaseStringFunction implements ConnectorTransformFunction {
    @FunctionElementsMetadata
    @RegisteredFunction
    static String lowerCaseString(String input) {
        Assert.notNull(input, "'input' must not be null");

        // Locale.ROOT rather than the default locale, which would turn "I" into a dotless "ı" on a
        // Turkish host.
        return input.toLowerCase(Locale.ROOT);
    }
}
