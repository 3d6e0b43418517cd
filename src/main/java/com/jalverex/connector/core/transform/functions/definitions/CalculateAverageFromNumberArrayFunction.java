package com.jalverex.connector.core.transform.functions.definitions;

import com.jalverex.connector.core.transform.annotations.FunctionCategory;
import com.jalverex.connector.core.transform.annotations.FunctionElementsMetadata;
import com.jalverex.connector.core.transform.annotations.FunctionMetadata;
import com.jalverex.connector.core.transform.annotations.RegisteredFunction;
import com.jalverex.connector.core.transform.functions.api.ConnectorTransformFunction;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.List;

import org.springframework.util.Assert;

/**
 * RegisteredFunction that calculates the average of all elements in the input array.
 * The result is returned as an IEEE 754 double-precision (64-bit) floating-point value.
 * All elements must be numeric. If any element is not a number, this function produces
 * an error. An empty array returns 0.
 */
@FunctionMetadata(
    name = "Calculate Average From Numeric Array",
    shortDescription = "Calculates the average of all numeric elements in the array.",
    longDescription = "Calculates the average of all elements in the input array. The result is returned as an IEEE 754 double-precision (64-bit) floating-point value. All elements must be numeric. Returns 0 for an empty array. If any element is not a number, this function produces an error.",
    category = FunctionCategory.ARRAY
)
final class CalculateAverageFromNumberArrayFunction implements ConnectorTransformFunction {
  @FunctionElementsMetadata
  @RegisteredFunction
  static double calculateAverageFromNumberArray(List<Double> input) {
    // A null list fails here with IllegalArgumentException. Element checks follow in the loop, so
    // an empty list never reaches them.
    Assert.notNull(input, "'input' must not be null");

    if (input.isEmpty()) {
      return 0.0;
    }

    // The sum is kept as a BigDecimal so adding many doubles gathers no rounding error.
    // BigDecimal.valueOf uses the double's shortest decimal form, so 0.1 adds as exactly 0.1.
    BigDecimal sum = BigDecimal.ZERO;

    for (int i = 0; i < input.size(); i++) {
      Double element = input.get(i);

      if (element == null) {
        throw new IllegalArgumentException(
            "All elements must be numeric, but element at index " + i + " is null");
      }

      // BigDecimal cannot hold NaN or infinity, so both are rejected before valueOf is called.
      if (Double.isNaN(element)) {
        throw new ArithmeticException("Element at index " + i + " is NaN");
      }

      if (Double.isInfinite(element)) {
        throw new ArithmeticException("Element at index " + i + " is not a finite number");
      }

      sum = sum.add(BigDecimal.valueOf(element));
    }

    // A MathContext is needed because an exact quotient such as 1/3 has no terminating decimal and
    // would throw. For example, [1, 2] gives 3 / 2 = 1.5.
    return sum.divide(BigDecimal.valueOf(input.size()), MathContext.DECIMAL128).doubleValue();
  }
}
