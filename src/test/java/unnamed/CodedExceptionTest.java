/*
 * Checks that CodedException keeps its code and message when it is built with a cause.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CodedExceptionTest {

    @Test
    public void codeSurvivesWithACause() {
        CodedException e = new CodedException(404, "missing", new RuntimeException());
        assertEquals(404, e.getCode());
        assertEquals("missing", e.getMessage());
    }
}
