// Stands in for AndroidX's ActivityCompat permission request, handing on to the framework.
package unnamed;

import android.app.Activity;

public final class PermissionRequester {

    public static void request(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
