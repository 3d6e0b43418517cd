package com.jalverex.connector.core.transform.functions.config;

import com.jalverex.connector.core.transform.functions.api.ConnectorTransformFunction;

import java.util.List;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.FilterType;
import org.springframework.expression.EvaluationContext;
import org.springframework.expression.spel.support.StandardEvaluationContext;

/**
 * Spring configuration that creates every {@link ConnectorTransformFunction} in the definitions package and
 * registers each one as a function of a SpEL {@link EvaluationContext}, under the name of its method.
 */
@Configuration(proxyBeanMethods = false)
@ComponentScan(
        basePackages = "com.jalverex.connector.core.transform.functions.definitions",
        useDefaultFilters = false,
        includeFilters = @ComponentScan.Filter(
                type = FilterType.ASSIGNABLE_TYPE, classes = ConnectorTransformFunction.class))
public class ConnectorTransformFunctionsConfiguration {

    /**
     * Creates the {@link EvaluationContext} in which every given function can be called by name,
     * as in {@code #upperCaseString('abc')}.
     *
     * @param functions the transform functions to register
     * @return the {@link EvaluationContext} holding the registered functions
     */
    @Bean
    public EvaluationContext evaluationContext(final List<ConnectorTransformFunction> functions) {
        // registerFunction is declared on StandardEvaluationContext, not on EvaluationContext.
        // This context also lets expressions use type references such as T(Double).NaN.
        final StandardEvaluationContext evaluationContext = new StandardEvaluationContext();

        // The list holds only classes found by the scan that are ConnectorTransformFunction
        // subtypes.
        for (final ConnectorTransformFunction function : functions) {
            // This throws when a class has no visible @RegisteredFunction method, so one such
            // class stops the whole context from starting.
            evaluationContext.registerFunction(function.getMethodName(), function.getMethodHandle());
            // Each function may change the shared context. This call runs after that function's
            // own entry is registered.
            function.applyContextualization(evaluationContext);
        }

        return evaluationContext;
    }
}
