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
 * RegisteredFunction that returns the maximum value from the input array.
 * All elements must be numeric. The result is returned as an IEEE 754 double-precision
 * (64-bit) floating-point value. If any element is not a number or if the array is empty,
 * this function produces an error.
 */
@FunctionMetadata(
    name = "Get Maximum From Array",
    shortDescription = "Returns the maximum numeric value from the array.",
    longDescription = "Returns the maximum numeric value from the input array. The result is returned as an IEEE 754 double-precision (64-bit) floating-point value. All elements must be numeric. If any element is not a number or if the array is empty, this function produces an error.",
    category = FunctionCategory.ARRAY
)
final class GetMaximumFromNumberArrayFunction implements ConnectorTransformFunction {
  @FunctionElementsMetadata
  @RegisteredFunction
  static double getMaximumFromNumberArray(List<Double> input) {
    Assert.notNull(input, "'input' must not be null");

    // An empty list has no maximum, so it is an error rather than 0.0.
    Assert.notEmpty(input, "'input' must not be empty");

    // The first element seeds the maximum, so a single-element list skips the loop. Every element,
    // including the first, passes the null, NaN and infinity checks.
    BigDecimal max = toBigDecimal(input.get(0), 0);

    for (int i = 1; i < input.size(); i++) {
      BigDecimal value = toBigDecimal(input.get(i), i);
      // This uses compareTo instead of equals, so 2.0 and 2.00 count as equal and the earlier one
      // is kept.
      if (value.compareTo(max) > 0) {
        max = value;
      }
    }

    return max.doubleValue();
  }

  /**
   * This converts one element and reports bad input by its index. Null gives
   * IllegalArgumentException, and NaN or infinity gives ArithmeticException. -0.0 becomes zero, so
   * its sign is lost in the result.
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
