// Stands in for the Kotlin runtime's lambda base: it keeps the lambda's completion.
package unnamed;

public abstract class LambdaBase {

    private final Continuation completion;

    protected LambdaBase(Continuation completion) {
        this.completion = completion;
    }

    public final Continuation getCompletion() {
        return completion;
    }
}
