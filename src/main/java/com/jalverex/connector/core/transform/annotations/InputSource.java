package com.jalverex.connector.core.transform.annotations;

/**
 * The sources a function parameter may take its value from.
 */
public enum InputSource {
    CONSTANT_ONLY
}
