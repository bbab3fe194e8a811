// Stands in for the install-referrer service's binder interface.
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

public interface ReferrerInterface {
    Bundle getInstallReferrer(Bundle callingPackage) throws RemoteException;
}
