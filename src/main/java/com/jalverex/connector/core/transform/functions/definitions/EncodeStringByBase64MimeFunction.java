/*
 * Encodes a string as MIME Base64. The UTF-8 bytes of the input pass through one shared MIME
 * encoder, which splits the encoded text into lines.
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
        name = "Encode Base64 String (MIME)",
        shortDescription = "Encodes a string to MIME type Base64.",
        longDescription = "Encodes a string into the MIME variant of its Base64 representation. The alphabet "
                + "used is as specified in Table 1 of RFC 2045. The encoded output is represented in lines of no "
                + "more than 76 characters each and uses a carriage return '\\r' followed immediately by a line feed "
                + "'\\n' as the line separator. No line separator is added to the end of the encoded output. "
                + "Before Base64 encoding, UTF-8 serialization is used to convert the string into bytes.",
        category = FunctionCategory.CONVERSION)
final class EncodeStringByBase64MimeFunction implements ConnectorTransformFunction {
    /**
     * The MIME encoder writes at most 76 characters per line, separated by CRLF, with '=' padding
     * and no trailing separator. For example, 57 input bytes fill exactly one 76-character line,
     * while 58 bytes give 76 characters, then CRLF, then 4 more characters.
     */
    private static final Base64.Encoder ENCODER = Base64.getMimeEncoder();

    @FunctionElementsMetadata
    @RegisteredFunction
    static String encodeStringByBase64Mime(String input) {
        Assert.notNull(input, "'input' must not be null");
        // A null input fails the assertion with IllegalArgumentException before getBytes is
        // reached. An empty string yields an empty result with no separator.
        return ENCODER.encodeToString(input.getBytes(StandardCharsets.UTF_8));
    }
}
