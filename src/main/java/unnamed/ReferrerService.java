/*
 * Binder interface to register a listener, read status and result, switch the service on or off,
 * and request data with a callback.
 */
package unnamed;

import android.os.IInterface;

public interface ReferrerService extends IInterface {
   void registerCallback(Listener listener);

   StatusInfo getStatus();

   ResultInfo getResult();

   void setEnabled(boolean enabled);

   void requestData(RequestParams params, RequestCallback callback);
}
