/*
 * Builds a list that holds one value a given number of times. The count must be zero or more,
 * while the value may be anything, including null, since it is never checked.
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

import java.util.Collections;
import java.util.List;

import org.springframework.util.Assert;

@FunctionMetadata(
        name = "Fill Array",
        shortDescription = "Creates an array filled with a repeated value.",
        longDescription = "Creates a new array of the specified size, with every element set to the given value.",
        category = FunctionCategory.ARRAY)
@ReleaseStage(ReleaseStage.Stage.EXPERIMENTAL)
final class FillArrayFunction implements ConnectorTransformFunction {
    @FunctionElementsMetadata
    @RegisteredFunction
    static List<Object> fillArray(Object input, @InputStrategy(InputSource.CONSTANT_ONLY) int repetitions) {
        // A negative count is rejected here with IllegalArgumentException and the assertion's
        // message. Zero passes and gives an empty list.
        Assert.isTrue(repetitions >= 0, "'repetitions' must not be negative");
        // nCopies returns an immutable list in which every slot refers to the same input object,
        // so fillArray("x", 3) gives ["x", "x", "x"]. A mutable input is shared across slots
        // rather than copied, and adding or setting elements throws UnsupportedOperationException.
        return Collections.nCopies(repetitions, input);
    }
}
