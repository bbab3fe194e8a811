// Stands in for the secondary service's binder stub: the local SecondaryService, else a proxy over the binder.
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class SecondaryServiceStub {
    public static final String DESCRIPTOR = "unnamed.SecondaryService";

    private SecondaryServiceStub() {
    }

    public static SecondaryService asInterface(IBinder binder) {
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        return local instanceof SecondaryService ? (SecondaryService) local : new Proxy(binder);
    }

    static final class Proxy extends BaseBinderProxy implements SecondaryService {
        Proxy(IBinder binder) {
            super(binder, DESCRIPTOR);
        }
    }
}
