package unnamed;

import android.content.Context;

/**
 * Lets a component receive an Android Context through a single call.
 */
public interface ContextInitializer {
    /**
     * Initializes with the given context.
     *
     * @param context The context to use.
     */
    void initialize(Context context);
}
