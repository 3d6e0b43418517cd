package com.jalverex.connector.core.transform.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Describes a transform function class: its display name, descriptions, category and platforms.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface FunctionMetadata {

    /**
     * @return the display name of the function.
     */
    String name();

    /**
     * @return a one-sentence description of the function.
     */
    String shortDescription();

    /**
     * @return the full description of the function.
     */
    String longDescription();

    /**
     * @return the category the function is listed under.
     */
    FunctionCategory category();

    /**
     * @return the platforms the function is limited to; empty when it is not limited.
     */
    Platform[] platforms() default {};
}
