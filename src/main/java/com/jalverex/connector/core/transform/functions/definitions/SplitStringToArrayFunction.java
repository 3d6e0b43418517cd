/*
 * Wraps the array-based split in a List, so input validation, delimiter handling and padding are
 * exactly those of splitString; the function carries an experimental release stage.
 */
package com.jalverex.connector.core.transform.functions.definitions;

import com.jalverex.connector.core.transform.annotations.FunctionCategory;
import com.jalverex.connector.core.transform.annotations.FunctionElementsMetadata;
import com.jalverex.connector.core.transform.annotations.FunctionMetadata;
import com.jalverex.connector.core.transform.annotations.InputSource;
import com.jalverex.connector.core.transform.annotations.InputStrategy;
import com.jalverex.connector.core.transform.annotations.RegisteredFunction;
import com.jalverex.connector.core.transform.annotations.ReleaseStage;
import com.jalverex.connector.core.transform.functions.api.ConnectorTransformFunction;

import java.util.List;

@FunctionMetadata(name = "Split String to Array", shortDescription = "Splits a string by a delimiter to an array of substrings.",
        longDescription = "Splits a string into the parts that are separated by the specified delimiter. " +
                "The delimiter is not included in the result. If the input string does not contain enough " +
                "splits to fill the result array, the remaining array elements contain empty strings. If the " +
                "string contains more splits than the result array can hold, the last element of the result " +
                "array contains the remaining substring."
,
        category = FunctionCategory.STRING)
@ReleaseStage(ReleaseStage.Stage.EXPERIMENTAL)
final class SplitStringToArrayFunction implements ConnectorTransformFunction {
    @FunctionElementsMetadata
    @RegisteredFunction
    static List<String> splitStringToArray(String input, @InputStrategy(InputSource.CONSTANT_ONLY) String delimiter, @InputStrategy(InputSource.CONSTANT_ONLY) int numSplits) {
        // List.of produces an unmodifiable list, so callers that add or remove entries get
        // UnsupportedOperationException; List.of would throw NullPointerException on a null
        // element, but splitString fills every slot with a substring or an empty string. For
        // "x;y", ";" and 3 the result is ["x", "y", ""].
        return List.of(SplitStringFunction.splitString(input, delimiter, numSplits));
    }
}
