// Stands in for AndroidX's ContextCompat permission check, handing on to the framework.
package unnamed;

import android.content.Context;

public final class ContextCompat {

    public static int checkSelfPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
