// Stands in for the view-inflation library's result: the view made (or null) and its name.
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public final class InflationResult {

    public final View view;
    public final String name;
    public final Context context;
    public final AttributeSet attrs;

    public InflationResult(View view, String name, Context context, AttributeSet attrs) {
        this.view = view;
        this.name = name;
        this.context = context;
        this.attrs = attrs;
    }
}
