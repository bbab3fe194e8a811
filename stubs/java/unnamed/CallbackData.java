// Stands in for the data a native callback carries, handed in.
package unnamed;

import android.os.Parcelable;

public interface CallbackData extends Parcelable {
}
