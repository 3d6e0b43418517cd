/*
 * Encodes a string as URL-safe Base64 without padding, so the result can sit in URLs or file
 * names. The UTF-8 bytes of the input pass through one shared encoder.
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
        name = "Encode Base64 String (URL-Safe)",
        shortDescription = "Encodes a string to Base64 with URL-safe alphabet.",
        longDescription = "Encodes a string into its Base64 representation with URL and filename safe alphabet. "
                + "The alphabet used is as specified in Table 2 of RFC 4648, where '+' is replaced by '-', "
                + "and '/' is replaced by '_'. No line feed (line separator) character is used. "
                + "Padding characters '=' are omitted in the encoded value. "
                + "Before Base64 encoding, UTF-8 serialization is used to convert the string into bytes.",
        category = FunctionCategory.CONVERSION)
final class EncodeStringByBase64UrlFunction implements ConnectorTransformFunction {
    /**
     * withoutPadding drops the trailing '=' characters, so the output length is not always a
     * multiple of four. The bytes 0xFB 0xFF encode as "-_8" here, where the basic alphabet gives
     * "+/8=". The URL decoder in DecodeStringByBase64UrlFunction accepts this unpadded form.
     */
    private static final Base64.Encoder ENCODER = Base64.getUrlEncoder().withoutPadding();

    @FunctionElementsMetadata
    @RegisteredFunction
    static String encodeStringByBase64Url(String input) {
        Assert.notNull(input, "'input' must not be null");
        // "hi" encodes to "aGk", and an empty string gives an empty result.
        return ENCODER.encodeToString(input.getBytes(StandardCharsets.UTF_8));
    }
}
