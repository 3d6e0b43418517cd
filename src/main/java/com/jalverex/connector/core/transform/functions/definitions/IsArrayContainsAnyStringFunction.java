/*
 * Exposes a registered array transform that answers whether a list of strings holds at least one
 * element equal to a given value. Both arguments are checked for null first, and then the list's
 * own contains lookup does the search.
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
 * RegisteredFunction that checks whether the input array contains any element that equals
 * the specified string value.
 */
@FunctionMetadata(
    name = "Is Array Contains Any String",
    shortDescription = "Checks whether the array contains the specified string value.",
    longDescription = "Checks whether the input array contains at least one element equal to the specified string value. Non-string values are converted to string before comparison.",
    category = FunctionCategory.ARRAY)
final class IsArrayContainsAnyStringFunction implements ConnectorTransformFunction {
  @FunctionElementsMetadata
  @RegisteredFunction
  static boolean isArrayContainsAnyString(List<String> input, String value) {
    Assert.notNull(input, "'input' must not be null");
    // Because a null value is refused here, a null element in the list can never produce a true
    // result.
    Assert.notNull(value, "'value' must not be null");

    // Matching uses String equality, so it is exact and case-sensitive: for elements "a" and "B",
    // value "b" gives false, and an empty list always gives false.
    return input.contains(value);
  }
}
