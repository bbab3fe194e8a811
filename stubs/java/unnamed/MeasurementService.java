// Stands in for the measurement service's binder interface, handed in.
package unnamed;

import android.os.RemoteException;

public interface MeasurementService {
    void beginAdUnitExposure(String adUnitId, long timestamp) throws RemoteException;
}
