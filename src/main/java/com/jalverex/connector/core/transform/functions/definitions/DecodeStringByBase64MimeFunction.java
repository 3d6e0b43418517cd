/*
 * Decodes MIME-style Base64 text, which may be split into lines, into bytes and reads them as
 * UTF-8 text, using one decoder shared by all calls.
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
    name = "Decode Base64 String (MIME)",
    shortDescription = "Decodes a MIME type Base64-encoded string.",
    longDescription = "Decodes the specified MIME type Base64-encoded string to a string. " +
        "The alphabet used is as specified in Table 1 of RFC 2045. " +
        "The encoded output must be represented in lines of no more than 76 characters each " +
        "and use a carriage return '\\r' followed immediately by a line feed '\\n' as the line " +
        "separator. UTF-8 encoding is used to convert the decoded bytes to a string.",
    category = FunctionCategory.CONVERSION
)
final class DecodeStringByBase64MimeFunction implements ConnectorTransformFunction {

    /**
     * The MIME decoder skips every character outside the Base64 alphabet, including CR and LF.
     * This is what lets line-wrapped input decode where the basic decoder would fail.
     */
    private static final Base64.Decoder DECODER = Base64.getMimeDecoder();

    @FunctionElementsMetadata
    @RegisteredFunction
    static String decodeStringByBase64Mime(String input) {
        // A null input fails here with IllegalArgumentException instead of a NullPointerException
        // inside decode.
        Assert.notNull(input, "'input' must not be null");
        // Because line separators are skipped, "aGk=\r\n" gives "hi". Line length is not enforced
        // when decoding, so a single long line is also accepted. Invalid UTF-8 bytes become
        // U+FFFD.
        return new String(DECODER.decode(input), StandardCharsets.UTF_8);
    }
}
