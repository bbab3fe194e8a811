// Stands in for AndroidX's ContextCompat permission check, handing on to the framework.
package unnamed;

import android.content.Context;

public final class lt {

    public static int a(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
