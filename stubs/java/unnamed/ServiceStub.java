// Stands in for the app service's binder stub: the local AppService, else a proxy over the binder.
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class ServiceStub {
    public static final String DESCRIPTOR = "unnamed.AppService";

    private ServiceStub() {
    }

    public static AppService asInterface(IBinder binder) {
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        return local instanceof AppService ? (AppService) local : new Proxy(binder);
    }

    static final class Proxy extends BaseBinderProxy implements AppService {
        Proxy(IBinder binder) {
            super(binder, DESCRIPTOR);
        }
    }
}
