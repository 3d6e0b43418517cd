package com.jalverex.connector.core.transform.functions.definitions;

import com.jalverex.connector.core.transform.annotations.FunctionCategory;
import com.jalverex.connector.core.transform.annotations.FunctionElementsMetadata;
import com.jalverex.connector.core.transform.annotations.FunctionMetadata;
import com.jalverex.connector.core.transform.annotations.InputSource;
import com.jalverex.connector.core.transform.annotations.InputStrategy;
import com.jalverex.connector.core.transform.annotations.RegisteredFunction;
import com.jalverex.connector.core.transform.functions.api.ConnectorTransformFunction;

import java.util.List;

import org.springframework.util.Assert;

/**
 * RegisteredFunction that returns the element at a specified index from the input array. The index
 * parameter must be an integer constant defined at transform configuration time. The index is
 * zero-based. If the index is negative or out of range of the array, this function produces an
 * error.
 */
@FunctionMetadata(
    name = "Get Element From Array By Index",
    shortDescription = "Returns the element at the specified index from the input array.",
    longDescription = "Returns the element at the specified index from the input array. "
        + "The index is zero-based. If the index is negative or out of range of the array, "
        + "this function produces an error.",
    category = FunctionCategory.ARRAY)
final class GetElementFromArrayByIndexFunction implements ConnectorTransformFunction {
  @FunctionElementsMetadata
  @RegisteredFunction
  static Object getElementFromArrayByIndex(List<Object> input,
      @InputStrategy(InputSource.CONSTANT_ONLY) int index) {
    // The index is checked only for sign. An index at or past size() is left to List.get, which
    // throws IndexOutOfBoundsException.
    Assert.notNull(input, "'input' must not be null");
    Assert.isTrue(index >= 0, "'index' must not be negative");

    // A null element at a valid index is returned as null, not treated as an error.
    return input.get(index);
  }
}
