package com.jalverex.connector.core.transform.annotations;

/**
 * The platforms a transform function can be limited to.
 */
public enum Platform {
    /**
     * This is the only value. An empty platforms() means the function is not limited to it.
     */
    SELF_MANAGED
}
