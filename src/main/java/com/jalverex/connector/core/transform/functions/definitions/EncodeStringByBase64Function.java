/*
 * Encodes a string as standard Base64 on a single line. The input is serialized to UTF-8 bytes,
 * and the shared encoder turns them into text with '=' padding, so "hi" becomes "aGk=".
 */
package com.jalverex.connector.core.transform.functions.definitions;

import com.jalverex.connector.core.transform.annotations.FunctionCategory;
import com.jalverex.connector.core.transform.annotations.FunctionElementsMetadata;
import com.jalverex.connector.core.transform.annotations.FunctionMetadata;
import com.jalverex.connector.core.transform.annotations.RegisteredFunction;
import com.jalverex.connector.core.transform.functions.api.ConnectorTransformFunction;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.springframework.util.Assert;

@FunctionMetadata(
        name = "Encode Base64 String",
        shortDescription = "Encodes a string to Base64.",
        longDescription = "Encodes a string into its Base64 representation. The alphabet used is as specified "
                + "in Table 1 of RFC 4648 and RFC 2045. No line feed (line separator) character is used. "
                + "Before Base64 encoding, UTF-8 serialization is used to convert the string into bytes.",
        category = FunctionCategory.CONVERSION)
final class EncodeStringByBase64Function implements ConnectorTransformFunction {
    /**
     * The basic encoder is reused across calls. It emits '+' and '/', pads output to a multiple of
     * four characters and never inserts line separators.
     */
    private static final Base64.Encoder ENCODER = Base64.getEncoder();

    @FunctionElementsMetadata
    @RegisteredFunction
    static String encodeStringByBase64(String input) {
        Assert.notNull(input, "'input' must not be null");
        // Encoding the UTF-8 bytes rather than the characters means a non-ASCII character such as
        // "é" contributes two bytes. An empty string yields an empty result.
        return ENCODER.encodeToString(input.getBytes(StandardCharsets.UTF_8));
    }
}
