/*
 * Replaces a numeric value with a fixed mask number, discarding the input entirely; the function
 * carries a deprecated release stage.
 */
package com.jalverex.connector.core.transform.functions.definitions;

import com.jalverex.connector.core.transform.annotations.FunctionCategory;
import com.jalverex.connector.core.transform.annotations.FunctionElementsMetadata;
import com.jalverex.connector.core.transform.annotations.FunctionMetadata;
import com.jalverex.connector.core.transform.annotations.InputSource;
import com.jalverex.connector.core.transform.annotations.InputStrategy;
import com.jalverex.connector.core.transform.annotations.RegisteredFunction;
import com.jalverex.connector.core.transform.annotations.ReleaseStage;
import com.jalverex.connector.core.transform.functions.api.ConnectorTransformFunction;

import org.springframework.util.Assert;

@FunctionMetadata(name = "Mask Number", shortDescription = "Masks a number.", longDescription = "Masks a number by replacing it with the specified number. Note: The original value is not retrievable.", category = FunctionCategory.NUMERIC)
@ReleaseStage(ReleaseStage.Stage.DEPRECATED)
final class MaskNumberFunction implements ConnectorTransformFunction {
    @FunctionElementsMetadata
    @RegisteredFunction
    static Number maskNumber(Number input, @InputStrategy(InputSource.CONSTANT_ONLY) Number mask) {
        // The input is checked only for null; its value never affects the result.
        Assert.notNull(input, "'input' must not be null");
        Assert.notNull(mask, "'mask' must not be null");

        // The mask object itself is returned whatever the input, so maskNumber(1234, 0) and
        // maskNumber(-7.5, 0) both give 0, and the result keeps the mask's numeric type rather
        // than the input's.
        return mask;
    }
}
