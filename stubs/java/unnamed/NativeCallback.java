// Stands in for the ads SDK's native callback binder interface.
package unnamed;

import android.os.RemoteException;

public interface NativeCallback {
    void notifyCallback(CallbackData data) throws RemoteException;
}
