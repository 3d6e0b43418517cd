/*
 * Checks how ConnectorTransformFunction finds its @RegisteredFunction method, using three small
 * nested function classes. A class without one fails with a message naming the class. A private
 * annotated method is not found. An instance method's handle is invoked without passing the
 * receiver.
 */
package com.jalverex.connector.core.transform.functions.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.jalverex.connector.core.transform.annotations.RegisteredFunction;

import org.junit.jupiter.api.Test;

/**
 * How {@link ConnectorTransformFunction} finds the annotated method and hands out its handle.
 */
class ConnectorTransformFunctionTest {

    /**
     * Its only method lacks the annotation, so the lookup has nothing to find.
     */
    static final class Unannotated implements ConnectorTransformFunction {
        static String unannotated(final String input) {
            return input;
        }
    }

    static final class PrivateAnnotated implements ConnectorTransformFunction {
        @RegisteredFunction
        private static String hidden(final String input) {
            return input;
        }
    }

    static final class InstanceAnnotated implements ConnectorTransformFunction {
        /**
         * The prefix is instance state, so the result ">a" is only reachable by calling the method
         * on this very object.
         */
        private final String prefix = ">";

        @RegisteredFunction
        String prefixed(final String input) {
            return prefix + input;
        }
    }

    @Test
    void classWithoutAnnotatedMethodFailsNamingTheClass() {
        final RuntimeException failure = assertThrows(RuntimeException.class, new Unannotated()::getMethodHandle);

        assertEquals("No method annotated with @RegisteredFunction found in class " + Unannotated.class.getName(),
                failure.getMessage());
    }

    @Test
    void privateAnnotatedMethodIsNotFound() {
        assertThrows(RuntimeException.class, new PrivateAnnotated()::getMethodName);
    }

    @Test
    void instanceMethodHandleIsBoundToTheFunction() throws Throwable {
        final ConnectorTransformFunction function = new InstanceAnnotated();

        assertEquals("prefixed", function.getMethodName());
        // The handle gets the string alone, so this passes only if the receiver is already bound
        // into it.
        assertEquals(">a", (String) function.getMethodHandle().invoke("a"));
    }
}
