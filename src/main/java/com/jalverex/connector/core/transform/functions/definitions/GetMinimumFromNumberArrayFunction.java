package com.jalverex.connector.core.transform.functions.definitions;

import com.jalverex.connector.core.transform.annotations.FunctionCategory;
import com.jalverex.connector.core.transform.annotations.FunctionElementsMetadata;
import com.jalverex.connector.core.transform.annotations.FunctionMetadata;
import com.jalverex.connector.core.transform.annotations.RegisteredFunction;
import com.jalverex.connector.core.transform.functions.api.ConnectorTransformFunction;

import java.math.BigDecimal;
import java.util.List;

import org.springframework.util.Assert;

/**
 * RegisteredFunction that returns the minimum value from the input array.
 * All elements must be numeric. The result is returned as an IEEE 754 double-precision
 * (64-bit) floating-point value. If any element is not a number or if the array is empty,
 * this function produces an error.
 */
@FunctionMetadata(
    name = "Get Minimum From Array",
    shortDescription = "Returns the minimum numeric value from the array.",
    longDescription = "Returns the minimum numeric value from the input array. The result is returned as an IEEE 754 double-precision (64-bit) floating-point value. All elements must be numeric. If any element is not a number or if the array is empty, this function produces an error.",
    category = FunctionCategory.ARRAY
)
final class GetMinimumFromNumberArrayFunction implements ConnectorTransformFunction {
  @FunctionElementsMetadata
  @RegisteredFunction
  static double getMinimumFromNumberArray(List<Double> input) {
    Assert.notNull(input, "'input' must not be null");

    // An empty list has no minimum, so it is an error rather than 0.0.
    Assert.notEmpty(input, "'input' must not be empty");

    // The first element seeds the minimum, so a single-element list skips the loop. Every element
    // passes the same checks.
    BigDecimal min = toBigDecimal(input.get(0), 0);

    for (int i = 1; i < input.size(); i++) {
      BigDecimal value = toBigDecimal(input.get(i), i);
      // The comparison is strict, so on equal values the earlier element is kept.
      if (value.compareTo(min) < 0) {
        min = value;
      }
    }

    return min.doubleValue();
  }

  /**
   * This converts one element and reports bad input by its index. Null gives
   * IllegalArgumentException, and NaN or infinity gives ArithmeticException. -0.0 becomes zero.
   */
  private static BigDecimal toBigDecimal(Double element, int index) {
    if (element == null) {
      throw new IllegalArgumentException(
          "All elements must be numeric, but element at index " + index + " is null");
    }

    if (Double.isNaN(element)) {
      throw new ArithmeticException("Element at index " + index + " is NaN");
    }

    if (Double.isInfinite(element)) {
      throw new ArithmeticException("Element at index " + index + " is not a finite number");
    }

    return BigDecimal.valueOf(element);
  }
}
