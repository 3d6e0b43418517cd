/*
 * Decodes standard Base64 text into bytes and reads those bytes as UTF-8 text, using one decoder
 * shared by all calls.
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
    name = "Decode Base64 String",
    shortDescription = "Decodes a Base64-encoded string.",
    longDescription = "Decodes the specified Base64-encoded string to a string. " +
        "The alphabet used is as specified in Table 1 of RFC 4648 and RFC 2045. UTF-8 " +
        "encoding is used to convert the decoded bytes to a string.",
    category = FunctionCategory.CONVERSION
)
final class DecodeStringByBase64Function implements ConnectorTransformFunction {

    /**
     * Base64.Decoder instances can be shared across threads, so one static instance serves every
     * call. It is the basic decoder, not the MIME or URL one.
     */
    private static final Base64.Decoder DECODER = Base64.getDecoder();

    @FunctionElementsMetadata
    @RegisteredFunction
    static String decodeStringByBase64(String input) {
        // A null input is rejected with IllegalArgumentException before decoding.
        Assert.notNull(input, "'input' must not be null");
        // Padding may be omitted: "aGk=" and "aGk" both give "hi", and "" gives "". Line breaks or
        // other characters outside the alphabet throw IllegalArgumentException. Bytes that are not
        // valid UTF-8 are replaced with U+FFFD rather than causing an error.
        return new String(DECODER.decode(input), StandardCharsets.UTF_8);
    }
}
