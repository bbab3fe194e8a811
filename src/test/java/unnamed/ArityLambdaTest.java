/*
 * Checks that ArityLambda reports the arity it was given and renders itself as a function type
 * only when it has no completion.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ArityLambdaTest {

    @Test
    public void reportsArityAndRendersItsTypeWithoutACompletion() {
        ArityLambda lambda = new ArityLambda(2, null) { };
        assertEquals(2, lambda.getArity());
        assertEquals("(Object, Object) -> Object", lambda.toString());
        // With a completion, toString falls back to the class name of the anonymous subclass.
        assertTrue(new ArityLambda(2, new Continuation() { }) { }.toString().startsWith("unnamed.ArityLambdaTest$"));
    }
}
