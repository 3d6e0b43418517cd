/*
 * Returns an empty list as the starting value for an array, taking no inputs.
 */
package com.jalverex.connector.core.transform.functions.definitions;

import com.jalverex.connector.core.transform.annotations.FunctionCategory;
import com.jalverex.connector.core.transform.annotations.FunctionElementsMetadata;
import com.jalverex.connector.core.transform.annotations.FunctionMetadata;
import com.jalverex.connector.core.transform.annotations.RegisteredFunction;
import com.jalverex.connector.core.transform.annotations.ReleaseStage;
import com.jalverex.connector.core.transform.functions.api.ConnectorTransformFunction;

import java.util.List;

@FunctionMetadata(
    name = "Create Array",
    shortDescription = "Creates a new empty array.",
    longDescription = "Creates a new empty array that can be populated with elements later.",
    category = FunctionCategory.ARRAY
)
@ReleaseStage(ReleaseStage.Stage.EXPERIMENTAL)
final class CreateArrayFunction implements ConnectorTransformFunction {

    @FunctionElementsMetadata
    @RegisteredFunction
    static List<Object> createArray() {
        // List.of() is immutable, so adding to the returned list throws
        // UnsupportedOperationException. Anything that fills it must build a new list from it.
        return List.of();
    }
}
