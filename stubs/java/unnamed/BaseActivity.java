// Stands in for AndroidX's AppCompatActivity, handing on to the framework Activity and its action bar.
package unnamed;

import android.app.ActionBar;
import android.app.Activity;

public class BaseActivity extends Activity {

    public ActionBar getSupportActionBar() {
        return getActionBar();
    }

    /** Runs when the action bar's up button is pressed. */
    public boolean onSupportNavigateUp() {
        return super.onNavigateUp();
    }

    @Override
    public boolean onNavigateUp() {
        return onSupportNavigateUp();
    }
}
