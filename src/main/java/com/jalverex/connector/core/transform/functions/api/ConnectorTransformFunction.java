package com.jalverex.connector.core.transform.functions.api;

import com.jalverex.connector.core.transform.annotations.RegisteredFunction;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;

import org.springframework.expression.EvaluationContext;
import org.springframework.util.ReflectionUtils;

/**
 * Interface representing a transform function.<br>
 * <br>
 * It provides a {@link #getMethodHandle()} method to retrieve the {@link MethodHandle} associated with the
 * <em>single</em> method annotated with {@link RegisteredFunction}.<br>
 * <br>
 * It also exposes a {@link #applyContextualization(EvaluationContext)} method for providing additional context
 * to the function implementation.
 */
public interface ConnectorTransformFunction {

    /**
     * Retrieves the name of the <em>single</em> {@link Method} annotated with {@link RegisteredFunction} within the
     * implementation class of this interface.
     *
     * @return the name of the {@link Method} annotated with {@link RegisteredFunction}.
     */
    default String getMethodName() {
        // Resolves the method again on every call, so a class with no eligible annotated method
        // fails here with the same exception as getMethod.
        return getMethod().getName();
    }

    /**
     * Retrieves the {@link MethodHandle} of the <em>single</em> {@link Method} annotated with
     * {@link RegisteredFunction} within the implementation class of this interface.
     *
     * @return the {@link MethodHandle} of the {@link Method} annotated with {@link RegisteredFunction}.
     */
    default MethodHandle getMethodHandle() {
        // Non-public methods, such as package-private static functions, must be made accessible
        // first or unreflect rejects them with an IllegalAccessException.
        final Method method = getMethod();
        ReflectionUtils.makeAccessible(method);

        try {
            MethodHandle methodHandle = MethodHandles.lookup()
                    .unreflect(method);

            // Instance methods take the receiver as their first parameter; binding this removes it
            // so callers pass only the function arguments, the same as for static methods.
            if (!Modifier.isStatic(method.getModifiers())) {
                methodHandle = methodHandle.bindTo(this);
            }

            return methodHandle;
        } catch (Exception e) {
            // Wraps checked lookup failures so callers need not handle reflection exceptions.
            throw new IllegalStateException("MethodHandle lookup failed", e);
        }
    }

    /**
     * Retrieves the <em>single</em> {@link Method} annotated with {@link RegisteredFunction} inside the object
     * implementing the {@link ConnectorTransformFunction} interface.
     *
     * @return the Java Reflection {@link Method} object annotated with {@link RegisteredFunction}.
     */
    default Method getMethod() {
        // getDeclaredMethods covers only this class, so an annotated method inherited from a
        // superclass is never found.
        final Class<?> clazz = getClass();
        // Synthetic and private methods are excluded. If several methods qualify, findFirst picks
        // one in the unspecified order of getDeclaredMethods, so each implementation should
        // annotate exactly one method.
        return Arrays.stream(clazz.getDeclaredMethods())
                .filter(m -> !m.isSynthetic())
                .filter(m -> !Modifier.isPrivate(m.getModifiers()))
                .filter(m -> m.isAnnotationPresent(RegisteredFunction.class))
                .findFirst()
                .orElseThrow(() -> new RuntimeException("No method annotated with @%s found in class %s"
                        .formatted(RegisteredFunction.class.getSimpleName(), clazz.getName())));

    }

    /**
     * Contextualization hook allowing access to the given {@link EvaluationContext}
     * along with the capability to modify it for the purposes of executing the function body.<br>
     * <br>
     * Most implementations will opt not to override this method.
     *
     * @param evaluationContext the {@link EvaluationContext} to apply to this function
     */
    default void applyContextualization(final EvaluationContext evaluationContext) {
        // empty by default
    }
}
