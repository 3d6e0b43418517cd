package com.jalverex.connector.core.transform.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Tells where the value of a function parameter may come from.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface InputStrategy {

    /**
     * @return the source the parameter's value may come from.
     */
    InputSource value();
}
