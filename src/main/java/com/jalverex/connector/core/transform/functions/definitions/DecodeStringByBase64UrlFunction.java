/*
 * Decodes URL-safe Base64 text back into a string: the shared decoder turns the input into bytes,
 * and those bytes are read as UTF-8. For example, "aGk" decodes to the bytes 0x68 0x69 and so to
 * "hi".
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
        name = "Decode Base64 String (URL-Safe)",
        shortDescription = "Decodes a Base64-encoded string with URL-safe alphabet.",
        longDescription = "Decodes the specified Base64-encoded string that uses a URL-safe alphabet to a string. "
                + "The alphabet used is as specified in Table 2 of RFC 4648, where '+' is replaced by '-', "
                + "and '/' is replaced by '_'. UTF-8 encoding is used to convert the decoded bytes to a string.",
        category = FunctionCategory.CONVERSION)
final class DecodeStringByBase64UrlFunction implements ConnectorTransformFunction {
    /**
     * One decoder instance is reused by every call. It reads '-' and '_' in place of '+' and '/',
     * and treats '=' padding as optional, so "aGk" and "aGk=" both give "hi".
     */
    private static final Base64.Decoder DECODER = Base64.getUrlDecoder();

    @FunctionElementsMetadata
    @RegisteredFunction
    static String decodeStringByBase64Url(String input) {
        Assert.notNull(input, "'input' must not be null");
        // Characters outside the URL-safe alphabet, such as '+' or '/', make decode throw
        // IllegalArgumentException. Byte sequences that are not valid UTF-8 are replaced in the
        // result rather than rejected.
        return new String(DECODER.decode(input), StandardCharsets.UTF_8);
    }
}
