package com.jalverex.connector.core.transform.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a transform function class that is not, or no longer, in general release.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ReleaseStage {

    /**
     * @return the release stage of the function.
     */
    Stage value();

    /**
     * The release stages a function can be in.
     */
    enum Stage {
        EXPERIMENTAL,
        DEPRECATED
    }
}
