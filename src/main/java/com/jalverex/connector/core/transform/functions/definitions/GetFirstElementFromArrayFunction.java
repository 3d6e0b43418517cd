/*
 * Exposes a registered array transform that returns the element at index zero of a list. It
 * rejects a null or empty list up front with a descriptive IllegalArgumentException rather than a
 * bare index error.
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
 * RegisteredFunction that returns the first element from the input array.
 */
@FunctionMetadata(
    name = "Get First Element From Array",
    shortDescription = "Returns the first element from the input array.",
    longDescription = "Returns the first element from the input array.",
    category = FunctionCategory.ARRAY)
final class GetFirstElementFromArrayFunction implements ConnectorTransformFunction {
  @FunctionElementsMetadata
  @RegisteredFunction
  static Object getFirstElementFromArray(List<Object> input) {
    Assert.notNull(input, "'input' must not be null");
    // A null list fails the check above and an empty one fails here, and both throw
    // IllegalArgumentException with their own message.
    Assert.notEmpty(input, "'input' must not be empty");

    // The element is returned as stored, so a null at position zero comes back as null.
    return input.get(0);
  }
}
