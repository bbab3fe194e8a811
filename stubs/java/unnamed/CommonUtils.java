// Stands in for the media library's Util: the helpers its code calls.
package unnamed;

import android.os.Build;
import java.util.Arrays;

public final class CommonUtils {
    public static final int SDK_LEVEL = Build.VERSION.SDK_INT;

    private CommonUtils() {
    }

    /** A copy of the array's first length elements (padded with nulls), of the array's own type. */
    public static <T> T[] copyArray(T[] array, int length) {
        return Arrays.copyOf(array, length);
    }
}
