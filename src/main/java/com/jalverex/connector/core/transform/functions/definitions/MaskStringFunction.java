/*
 * Replaces any string with a fixed mask string, so the transformed value no longer depends on the
 * input.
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

@FunctionMetadata(name = "Mask String", shortDescription = "Masks a string.", longDescription = "Masks a string by replacing it with the specified string. Note: The original value is not retrievable.", category = FunctionCategory.STRING)
final class MaskStringFunction implements ConnectorTransformFunction {
    @FunctionElementsMetadata
    @RegisteredFunction
    static String maskString(String input, @InputStrategy(InputSource.CONSTANT_ONLY) String mask) {
        Assert.notNull(input, "'input' must not be null");
        // Only null is refused, so an empty mask is allowed and turns every input into an empty
        // string.
        Assert.notNull(mask, "'mask' must not be null");

        // The input is validated but otherwise ignored: both "abc" and "" with mask "***" return
        // "***", whatever their length.
        return mask;
    }
}
