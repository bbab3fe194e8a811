/*
 * Binder interface with a single callback, onNotified, that takes no arguments.
 */
package unnamed;

import android.os.IInterface;

public interface Callback extends IInterface {
   void onNotified();
}
