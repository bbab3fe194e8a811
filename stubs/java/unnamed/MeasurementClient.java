// Stands in for the measurement client: its connected service and the tasks run against it.
package unnamed;

import android.os.RemoteException;

public class MeasurementClient {
    private final MeasurementService service;

    public MeasurementClient(MeasurementService service) {
        this.service = service;
    }

    public static MeasurementService getService(MeasurementClient client) {
        return client.service;
    }

    /** A call to the client's service, stamped with the time the task was made. */
    public abstract class Task {
        public final long timestamp = System.currentTimeMillis();

        public abstract void startExposure() throws RemoteException;
    }
}
