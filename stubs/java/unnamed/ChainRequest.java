// Stands in for the view-inflation library's inflation request.
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

public interface ChainRequest {

    String getName();

    Context getContext();

    AttributeSet getAttrs();

    View getParent();

    LayoutInflater.Factory2 getFactory();
}
