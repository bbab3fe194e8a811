/*
 * A MeasurementClient.Task whose startExposure asks the parent's service to begin exposure for
 * adUnitId at the task's inherited timestamp, throwing if that service is null.
 */
package unnamed;

import android.os.RemoteException;
import dagger.internal.Preconditions;

public final class AdUnitExposureStarter extends MeasurementClient.Task {
    public final MeasurementClient parent;
    public final String adUnitId;

    public AdUnitExposureStarter(MeasurementClient parent, String adUnitId) {
        parent.super();
        this.parent = parent;
        this.adUnitId = adUnitId;
    }

    @Override
    public final void startExposure() throws RemoteException {
        Preconditions.checkNotNull(MeasurementClient.getService(this.parent)).beginAdUnitExposure(this.adUnitId, this.timestamp);
    }
}
