/*
 * Drives InflaterInterceptor through a chain whose request is this test itself. The request names
 * the view "Label", gives the application context, no attributes and no parent, and offers this
 * object as the Factory2, which either makes a TextView or returns null. The test expects a made
 * view to be named by its class's full name and a missing view to keep the requested name.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InflaterInterceptorTest implements ChainRequest, LayoutInflater.Factory2 {

    /**
     * Switches the four-argument onCreateView between making a TextView and returning null.
     */
    private boolean makesView;

    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        return makesView ? new TextView(context) : null;
    }

    public View onCreateView(String name, Context context, AttributeSet attrs) {
        return null;
    }

    public String getName() {
        return "Label";
    }

    public Context getContext() {
        return RuntimeEnvironment.getApplication();
    }

    public AttributeSet getAttrs() {
        return null;
    }

    public View getParent() {
        return null;
    }

    public LayoutInflater.Factory2 getFactory() {
        return this;
    }

    @Test
    public void namesTheViewByItsClassOrByTheRequestedName() {
        makesView = true;
        InflationResult made = new InflaterInterceptor().intercept(() -> this);
        assertEquals(TextView.class, made.view.getClass());
        assertEquals("android.widget.TextView", made.name);
        makesView = false;
        InflationResult none = new InflaterInterceptor().intercept(() -> this);
        assertNull(none.view);
        assertEquals("Label", none.name);
    }
}
