/*
 * Carries an enabled flag and two binders across a Parcel. The constructor wraps the first binder
 * as an AppService, while the second stays a raw IBinder that getSecondaryService wraps on
 * request. writeToParcel writes fields 1 to 3 inside an object header and turns the service back
 * into its binder.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public final class AppServiceParcel extends AbstractSafeParcelable {

    public static final Parcelable.Creator<AppServiceParcel> CREATOR = new AppServiceParcelCreator();

    public final boolean enabled;

    public final AppService service;

    public final IBinder binder;

    public AppServiceParcel(
            boolean enabled,
            IBinder service,
            IBinder binder) {

        this.enabled = enabled;
        // A null binder leaves service null instead of being wrapped, so getService can return
        // null.
        this.service = service != null ? ServiceStub.asInterface(service) : null;
        this.binder = binder;

    }

    public final SecondaryService getSecondaryService(){
        return this.binder == null ? null : SecondaryServiceStub.asInterface(this.binder);
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final AppService getService() {
        return service;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeBoolean(dest, 1, this.enabled);

        // The service is written as its binder
        IInterface packagedService = this.service;
        // A null service is written as a null binder under field 2, which matches the null the
        // constructor keeps.
        SafeParcelWriter.writeIBinder(dest, 2, packagedService == null ? null : packagedService.asBinder(), false);

        SafeParcelWriter.writeIBinder(dest, 3, this.binder, false);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
