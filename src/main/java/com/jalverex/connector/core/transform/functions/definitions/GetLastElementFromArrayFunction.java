/*
 * Exposes a registered array transform that returns the element at the last position of a list,
 * after rejecting a null or empty list with IllegalArgumentException.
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
 * RegisteredFunction that returns the last element from the input array.
 */
@FunctionMetadata(
    name = "Get Last Element From Array",
    shortDescription = "Returns the last element from the input array.",
    longDescription = "Returns the last element from the input array.",
    category = FunctionCategory.ARRAY)
final class GetLastElementFromArrayFunction implements ConnectorTransformFunction {
  @FunctionElementsMetadata
  @RegisteredFunction
  static Object getLastElementFromArray(List<Object> input) {
    Assert.notNull(input, "'input' must not be null");
    // Without this check an empty list would reach get(-1) below and fail with an index error
    // instead of this message.
    Assert.notEmpty(input, "'input' must not be empty");

    // For a list of three elements, size 3 gives index 2, and a null stored there is returned as
    // null.
    return input.get(input.size() - 1);
  }
}
