package com.jalverex.connector.core.transform.annotations;

/**
 * The categories that transform functions are listed under.
 */
public enum FunctionCategory {
    /**
     * Renaming a constant changes the category name that metadata readers see.
     */
    ARRAY,
    CONVERSION,
    DATE_TIME,
    NUMERIC,
    STRING
}
