/*
 * Client-side binder proxy for a remote native callback: notifyCallback writes the callback data
 * into a parcel taken from the base proxy and sends it to the remote binder as transaction code 3.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class NativeCallbackProxy extends BaseBinderProxy implements NativeCallback {
    public NativeCallbackProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.mediation.client.rtb.INativeCallback");
    }

    @Override
    public final void notifyCallback(CallbackData data) throws RemoteException {
        Parcel parcel = obtainParcel();
        ParcelUtils.writeParcelable(parcel, data);
        transact(3, parcel);
    }
}
