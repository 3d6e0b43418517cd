/*
 * Hides part of a string by overwriting characters with a single mask character while leaving a
 * chosen count visible at the start or the end; the output has the same length as the input.
 */
package com.jalverex.connector.core.transform.functions.definitions;

import com.jalverex.connector.core.transform.annotations.FunctionCategory;
import com.jalverex.connector.core.transform.annotations.FunctionElementsMetadata;
import com.jalverex.connector.core.transform.annotations.FunctionMetadata;
import com.jalverex.connector.core.transform.annotations.RegisteredFunction;
import com.jalverex.connector.core.transform.functions.api.ConnectorTransformFunction;

import org.springframework.util.Assert;

@FunctionMetadata(name = "Mask Characters", shortDescription = "Masks all but n characters in a string.", longDescription = "Masks all but the specified number of characters in the input string. If the specified number of characters is negative, the last n characters remain unmasked; if positive, the first n characters remain unmasked.", category = FunctionCategory.STRING)
final class MaskStringByPositionFunction implements ConnectorTransformFunction {
    @FunctionElementsMetadata
    @RegisteredFunction
    static String maskStringByPosition(String input, char mask, int visibleCharCount) {
        Assert.notNull(input, "'input' must not be null");
        Assert.notNull(mask, "'mask' must not be null");
        // A count equal to the length is allowed and leaves the whole input visible.
        Assert.isTrue(Math.abs(visibleCharCount) <= input.length(), "'visibleCharCount' must not be greater than the length of 'input'");

        // Because of the assert, len - |visibleCharCount| is never negative.
        int len = input.length();
        // Capacity equals the input length because every character is either copied or replaced
        // one for one.
        StringBuilder sb = new StringBuilder(len);

        // A positive count keeps the leading characters: "123456789" with '*' and 4 becomes
        // "1234*****".
        if (visibleCharCount > 0) {
            sb.append(input, 0, visibleCharCount);
            sb.append(String.valueOf(mask).repeat(Math.max(0, len - visibleCharCount)));
        } else {
            // Zero and negative counts land here; -4 on the same input gives "*****6789", and 0
            // masks everything because substring(len) is empty.
            int n = Math.abs(visibleCharCount);
            sb.append(String.valueOf(mask).repeat(Math.max(0, len - n)));
            // substring(len - n) returns the last n characters untouched.
            sb.append(input.substring(len - n));
        }

        return sb.toString();
    }
}
