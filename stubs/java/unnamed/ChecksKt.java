// Stands in for the Kotlin runtime's null checks.
package unnamed;

public final class ChecksKt {

    private ChecksKt() {
    }

    /**
     * Unlike Kotlin's, the message omits the calling method.
     */
    public static void checkNotNullParameter(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter " + name + " is null");
        }
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " is null");
        }
    }
}
