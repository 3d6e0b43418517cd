/*
 * Exposes a registered array transform that reports how many elements a list holds, treating only
 * a null list as an error.
 */
package com.jalverex.connector.core.transform.functions.definitions;

import com.jalverex.connector.core.transform.annotations.FunctionCategory;
import com.jalverex.connector.core.transform.annotations.FunctionElementsMetadata;
import com.jalverex.connector.core.transform.annotations.FunctionMetadata;
import com.jalverex.connector.core.transform.annotations.RegisteredFunction;
import com.jalverex.connector.core.transform.functions.api.ConnectorTransformFunction;

import java.util.List;

import org.springframework.util.Assert;

/**
 * RegisteredFunction that returns the number of elements in the input array.
 * Returns 0 for an empty array.
 */
@FunctionMetadata(
    name = "Get Size Of Array",
    shortDescription = "Returns the number of elements in the array.",
    longDescription = "Returns the number of elements in the input array. Returns 0 for an empty array.",
    category = FunctionCategory.ARRAY
)
final class GetSizeOfArrayFunction implements ConnectorTransformFunction {
  @FunctionElementsMetadata
  @RegisteredFunction
  static int getSizeOfArray(List<Object> input) {
    // A null list fails here with IllegalArgumentException, while an empty list passes and yields
    // 0.
    Assert.notNull(input, "'input' must not be null");

    // Null elements still count, so a list holding two nulls and one string gives 3.
    return input.size();
  }
}
