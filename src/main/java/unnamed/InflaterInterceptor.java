/*
 * Ends the inflation chain: it asks the request's factory to create the view directly, without
 * passing the request on. It reports the created view's class name, or the requested name when the
 * factory returns null.
 */
package unnamed;

import android.view.View;

public final class InflaterInterceptor implements Interceptor {
   @Override
   public InflationResult intercept(Chain ch) {
      ChecksKt.checkNotNullParameter(ch, "chain");
      ChainRequest request = ch.request();
      View view = request.getFactory().onCreateView(request.getParent(), request.getName(), request.getContext(), request.getAttrs());
      String viewName;
      if (view == null) {
         viewName = request.getName();
      } else {
         viewName = view.getClass().getName();
      }

      return new InflationResult(view, viewName, request.getContext(), request.getAttrs());
   }
}
