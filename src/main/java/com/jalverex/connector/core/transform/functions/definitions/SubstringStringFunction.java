/*
 * Cuts a run of characters out of a string, starting at a zero-based index, with the start and
 * length both marked as constant-only inputs.
 */
package com.jalverex.connector.core.transform.functions.definitions;

import com.jalverex.connector.core.transform.annotations.FunctionCategory;
import com.jalverex.connector.core.transform.annotations.FunctionElementsMetadata;
import com.jalverex.connector.core.transform.annotations.FunctionMetadata;
import com.jalverex.connector.core.transform.annotations.InputSource;
import com.jalverex.connector.core.transform.annotations.InputStrategy;
import com.jalverex.connector.core.transform.annotations.RegisteredFunction;
import com.jalverex.connector.core.transform.functions.api.ConnectorTransformFunction;

import org.springframework.util.Assert;

/**
 * Function which substrings a string.
 */
@FunctionMetadata(
    name = "Substring",
    shortDescription = "Extracts a substring from a string.",
    longDescription =
        "Extracts a substring from a string, based on a starting index and a length."
            + " An index of 0 denotes the first character of the string.",
    category = FunctionCategory.STRING
)
final class SubstringStringFunction implements ConnectorTransformFunction {

  /**
   * Extracts a substring from a string.
   *
   * @param input    the input string.
   * @param startIdx the starting index.
   * @param length   the length of the string to extract.
   */
  @FunctionElementsMetadata
  @RegisteredFunction
  static String substringString(
      final String input,
      @InputStrategy(InputSource.CONSTANT_ONLY) final int startIdx,
      @InputStrategy(InputSource.CONSTANT_ONLY) final int length) {
    // Each Spring assertion throws IllegalArgumentException with its message when it fails.
    Assert.notNull(input, "'input' cannot be null");
    Assert.isTrue(startIdx >= 0, "'startIdx' must be greater than or equal to 0");
    // A length of at least 1 means the result is never empty.
    Assert.isTrue(length >= 1, "'length' must be greater than or equal to 1");
    // The end index is exclusive, so "connector" with start 3 and length 4 gives substring(3, 7) =
    // "nect". An end past the string's length throws StringIndexOutOfBoundsException, and so does
    // a sum that overflows int to a negative value.
    return input.substring(startIdx, startIdx + length);
  }
}
