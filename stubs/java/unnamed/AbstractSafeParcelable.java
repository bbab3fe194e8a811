// Stands in for Play services' safe-parcelable base: a Parcelable without file descriptors.
package unnamed;

import android.os.Parcelable;

public abstract class AbstractSafeParcelable implements Parcelable {

    @Override
    public final int describeContents() {
        return 0;
    }
}
