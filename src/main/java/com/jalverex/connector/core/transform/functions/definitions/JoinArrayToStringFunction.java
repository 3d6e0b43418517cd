package com.jalverex.connector.core.transform.functions.definitions;

import com.jalverex.connector.core.transform.annotations.FunctionCategory;
import com.jalverex.connector.core.transform.annotations.FunctionElementsMetadata;
import com.jalverex.connector.core.transform.annotations.FunctionMetadata;
import com.jalverex.connector.core.transform.annotations.InputSource;
import com.jalverex.connector.core.transform.annotations.InputStrategy;
import com.jalverex.connector.core.transform.annotations.RegisteredFunction;
import com.jalverex.connector.core.transform.functions.api.ConnectorTransformFunction;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.util.Assert;

/**
 * RegisteredFunction that joins all elements of the input array into a single string, using the
 * specified delimiter between each element. Each element is converted to its string representation.
 * The delimiter must be a non-null string defined at transform configuration time.
 */
@FunctionMetadata(name = "Join Array To String",
    shortDescription = "Joins all elements of an array into a single string using a delimiter.",
    longDescription = "Joins all elements of the input array into a single string, separating "
        + "each element with the specified delimiter. Each element is converted to its string "
        + "representation. Null elements are converted to empty strings.",
    category = FunctionCategory.ARRAY)
final class JoinArrayToStringFunction implements ConnectorTransformFunction {
  @FunctionElementsMetadata
  @RegisteredFunction
  static String joinArrayToString(List<Object> input,
      @InputStrategy(InputSource.CONSTANT_ONLY) String delimiter) {
    Assert.notNull(input, "'input' must not be null");
    // An empty delimiter is allowed and joins the elements with nothing between them.
    Assert.notNull(delimiter, "'delimiter' must not be null");

    // A null element becomes an empty string, so [a, null, b] joined with "," gives "a,,b". An
    // empty list gives the empty string.
    return input.stream().map(e -> e == null ? "" : String.valueOf(e))
        .collect(Collectors.joining(delimiter));
  }
}
