package com.jalverex.connector.core.transform.functions.definitions;

import com.jalverex.connector.core.transform.annotations.FunctionCategory;
import com.jalverex.connector.core.transform.annotations.FunctionElementsMetadata;
import com.jalverex.connector.core.transform.annotations.FunctionMetadata;
import com.jalverex.connector.core.transform.annotations.RegisteredFunction;
import com.jalverex.connector.core.transform.functions.api.ConnectorTransformFunction;

import java.util.Locale;

import org.springframework.util.Assert;

/**
 * Function which converts a string to upper case.
 */
@FunctionMetadata(
    name = "Upper Case",
    shortDescription = "Converts a string to upper case.",
    longDescription = "Converts a string to upper case.",
    category = FunctionCategory.STRING
)
final class UpperCaseStringFunction implements ConnectorTransformFunction {

  /**
   * Converts a string to upper case.
   *
   * @param input the input string.
   */
  @FunctionElementsMetadata
  @RegisteredFunction
  static String upperCaseString(final String input) {
    // A null input is rejected with IllegalArgumentException rather than reaching toUpperCase.
    Assert.notNull(input, "'input' must not be null");
    // Locale.ROOT rather than the default locale, so "i" gives "I" on every host, not a dotted
    // "İ" on a Turkish one.
    return input.toUpperCase(Locale.ROOT);
  }
}
