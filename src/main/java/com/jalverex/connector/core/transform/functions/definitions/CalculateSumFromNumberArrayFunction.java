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
 * RegisteredFunction that calculates the sum of all elements in the input array.
 * The result is returned as an IEEE 754 double-precision (64-bit) floating-point value.
 * All elements must be numeric. If any element is not a number or if the result exceeds
 * the range of a double, this function produces an error.
 */
@FunctionMetadata(
    name = "Calculate Sum From Array",
    shortDescription = "Calculates the sum of all numeric elements in the array.",
    longDescription = "Calculates the sum of all elements in the input array. The result is returned as an IEEE 754 double-precision (64-bit) floating-point value. All elements must be numeric. If any element is not a number or if the result exceeds the range of a double, this function produces an error.",
    category = FunctionCategory.ARRAY
)
final class CalculateSumFromNumberArrayFunction implements ConnectorTransformFunction {
  @FunctionElementsMetadata
  @RegisteredFunction
  static double calculateSumFromNumberArray(List<Double> input) {
    // A null list is rejected, but an empty list passes and returns 0.0 because the loop never
    // runs.
    Assert.notNull(input, "'input' must not be null");

    BigDecimal sum = BigDecimal.ZERO;

    for (int i = 0; i < input.size(); i++) {
      Double element = input.get(i);

      if (element == null) {
        throw new IllegalArgumentException(
            "All elements must be numeric, but element at index " + i + " is null");
      }

      if (Double.isNaN(element)) {
        throw new ArithmeticException("Element at index " + i + " is NaN");
      }

      if (Double.isInfinite(element)) {
        throw new ArithmeticException("Element at index " + i + " is not a finite number");
      }

      // Exact BigDecimal addition keeps the order of elements from changing the result. For
      // example, 0.1 + 0.2 gives 0.3, not 0.30000000000000004.
      sum = sum.add(BigDecimal.valueOf(element));
    }

    // Each element is finite, but the total can still exceed the double range. Two
    // Double.MAX_VALUE elements give infinity here.
    double result = sum.doubleValue();

    // This turns an out-of-range total into an error instead of returning infinity.
    if (!Double.isFinite(result)) {
      throw new ArithmeticException("Numeric overflow: result exceeds the range of double");
    }

    return result;
  }
}
