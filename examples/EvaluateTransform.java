import com.jalverex.connector.core.transform.functions.config.ConnectorTransformFunctionsConfiguration;

import java.util.Arrays;

import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.expression.EvaluationContext;
import org.springframework.expression.spel.standard.SpelExpressionParser;

/**
 * Evaluates the SpEL expression given as the first argument with every transform function registered,
 * and prints the result, for example {@code "#upperCaseString('abc')"} prints {@code ABC}.
 */
public class EvaluateTransform {

    public static void main(final String[] args) {
        // Closing the context also closes its beans. Calling with no argument fails at args[0].
        try (AnnotationConfigApplicationContext context =
                new AnnotationConfigApplicationContext(ConnectorTransformFunctionsConfiguration.class)) {
            final Object result = new SpelExpressionParser().parseExpression(args[0])
                    .getValue(context.getBean(EvaluationContext.class));
            // Printing an array directly shows only its type and hash, so array results are
            // expanded into their elements.
            System.out.println(result instanceof Object[] array ? Arrays.toString(array) : result);
        }
    }
}
