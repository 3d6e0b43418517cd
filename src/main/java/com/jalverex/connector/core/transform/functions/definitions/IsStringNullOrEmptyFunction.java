/*
 * Reports whether a string is absent or has no characters, the one string check in this set that
 * accepts a null input instead of rejecting it.
 */
package com.jalverex.connector.core.transform.functions.definitions;

import com.jalverex.connector.core.transform.annotations.FunctionCategory;
import com.jalverex.connector.core.transform.annotations.FunctionElementsMetadata;
import com.jalverex.connector.core.transform.annotations.FunctionMetadata;
import com.jalverex.connector.core.transform.annotations.Platform;
import com.jalverex.connector.core.transform.annotations.RegisteredFunction;
import com.jalverex.connector.core.transform.functions.api.ConnectorTransformFunction;

@FunctionMetadata(name = "Is String Null or Empty", shortDescription = "Returns true if a string is null or empty.", longDescription = "Returns true if the input string is null or an empty string.", category = FunctionCategory.STRING, platforms = Platform.SELF_MANAGED)
final class IsStringNullOrEmptyFunction implements ConnectorTransformFunction {
    @FunctionElementsMetadata
    @RegisteredFunction
    static boolean isStringNullOrEmpty(String input) {
        // The null test runs first so isEmpty is never called on null; a string of spaces such as
        // " " has length one and so returns false.
        return input == null || input.isEmpty();
    }
}
