/*
 * Strips leading and trailing whitespace from a string through one static method, annotated as a
 * registered string-category transform.
 */
package com.jalverex.connector.core.transform.functions.definitions;

import com.jalverex.connector.core.transform.annotations.FunctionCategory;
import com.jalverex.connector.core.transform.annotations.FunctionElementsMetadata;
import com.jalverex.connector.core.transform.annotations.FunctionMetadata;
import com.jalverex.connector.core.transform.annotations.RegisteredFunction;
import com.jalverex.connector.core.transform.functions.api.ConnectorTransformFunction;

import org.springframework.util.Assert;

/**
 * Function which trims a string.
 */
@FunctionMetadata(
    name = "Trim",
    shortDescription = "Removes whitespace from both ends of a string.",
    longDescription = "Removes the whitespace from both ends of a string.",
    category = FunctionCategory.STRING
)
final class TrimStringFunction implements ConnectorTransformFunction {

  /**
   * Trims a string.
   *
   * @param input the input string.
   */
  @FunctionElementsMetadata
  @RegisteredFunction
  static String trimString(final String input) {
    // A null input fails here with IllegalArgumentException instead of reaching trim.
    Assert.notNull(input, "'input' must not be null");
    // String.trim drops leading and trailing characters up to U+0020, so "  ab c\t" becomes "ab
    // c"; all-whitespace input gives an empty string.
    return input.trim();
  }
}
