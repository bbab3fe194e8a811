// Stands in for the app service's binder interface.
package unnamed;

import android.os.IInterface;

public interface AppService extends IInterface {
}
