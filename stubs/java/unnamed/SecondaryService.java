// Stands in for the secondary service's binder interface.
package unnamed;

import android.os.IInterface;

public interface SecondaryService extends IInterface {
}
