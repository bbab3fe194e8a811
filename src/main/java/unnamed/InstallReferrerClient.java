/*
 * Binder proxy that sends a Bundle with transaction code 1 over the interface descriptor given to
 * the base class, then reads a Bundle back.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class InstallReferrerClient extends BaseBinderProxy implements ReferrerInterface {
   public InstallReferrerClient(IBinder binder) {
      super(binder, "com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
   }

   @Override
   public final Bundle getInstallReferrer(Bundle callingPackage) throws RemoteException {
      Parcel captured = obtainParcel();
      ParcelUtils.writeParcelable(captured, callingPackage);
      Parcel result = this.transact(1, captured);
      Bundle referrerBundle = (Bundle) ParcelUtils.readParcelable(result, Bundle.CREATOR);
      // The reply parcel is recycled only after the Bundle has been read from it.
      result.recycle();
      return referrerBundle;
   }
}
