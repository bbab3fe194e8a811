// Stands in for the Kotlin runtime's lambda rendering: a lambda shows as its function type.
package unnamed;

import java.util.Collections;

public final class LambdaFormatter {

    private LambdaFormatter() {
    }

    public static String renderLambdaToString(Arity lambda) {
        return "(" + String.join(", ", Collections.nCopies(lambda.getArity(), "Object")) + ") -> Object";
    }
}
