/*
 * Splits a string on a literal delimiter into an array of exactly numSplits elements. The loop
 * copies pieces for up to numSplits - 1 delimiters, the text after the last consumed delimiter
 * fills the next slot, and any slots still free are set to empty strings.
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

@FunctionMetadata(name = "Split", shortDescription = "Splits a string by a delimiter.",
        longDescription = "Splits a string into the parts that are separated by the specified delimiter. " +
                "The delimiter is not included in the result. If the input string does not contain enough " +
                "splits to fill the result array, the remaining array elements contain empty strings. If the " +
                "string contains more splits than the result array can hold, the last element of the result " +
                "array contains the remaining substring."
,
        category = FunctionCategory.STRING)
final class SplitStringFunction implements ConnectorTransformFunction {
    @FunctionElementsMetadata
    @RegisteredFunction
    static String[] splitString(String input, @InputStrategy(InputSource.CONSTANT_ONLY) String delimiter, @InputStrategy(InputSource.CONSTANT_ONLY) int numSplits) {
        Assert.notNull(input, "'input' must not be null");
        Assert.hasLength(delimiter, "'delimiter' must not be empty");
        // With 0 the array would be empty and the remainder assignment below would throw
        // ArrayIndexOutOfBoundsException.
        Assert.isTrue(numSplits >= 1, "'numSplits' must be greater than or equal to 1");

        String[] result = new String[numSplits];
        int resultIdx = 0;
        int nextSubstringBeginIdx = 0;

        // Stopping at numSplits - 1 keeps one slot free for the remainder; with "a,b,c,d", "," and
        // 3 the loop stores "a" and "b", leaving "c,d" for the last slot.
        for (int nextDelimiterIdx = input.indexOf(delimiter);
                nextDelimiterIdx >= 0 && resultIdx < numSplits -1;
                nextDelimiterIdx = input.indexOf(delimiter, nextSubstringBeginIdx)) {
            result[resultIdx++] = input.substring(nextSubstringBeginIdx, nextDelimiterIdx);
            // Skipping the whole delimiter length makes multi-character delimiters work; indexOf
            // searches literally, not as a regex.
            nextSubstringBeginIdx = nextDelimiterIdx + delimiter.length();
        }

        // Grab the rest of the string for the last present array index
        result[resultIdx++] = input.substring(nextSubstringBeginIdx);

        // Now fill any remaining indices with empty string
        while (resultIdx < numSplits) {
            // For "a", "," and 3 the loop never runs, "a" fills slot 0 and slots 1 and 2 become
            // "".
            result[resultIdx++] = "";
        }

        return result;
    }
}
