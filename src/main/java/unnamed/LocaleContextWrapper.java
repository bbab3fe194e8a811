/*
 * Builds a context whose resources resolve against Locale.getDefault().
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * Gives an activity resources in the device's current locale.
 */
public class LocaleContextWrapper extends ContextWrapper {

    public LocaleContextWrapper(Context base) {
        super(base);
    }

    public static ContextWrapper wrap(Context context) {
        // A copy is changed so the base context's own configuration stays as it was.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(Locale.getDefault());
        // createConfigurationContext yields the context that carries the new locale.
        return new LocaleContextWrapper(context.createConfigurationContext(configuration));
    }
}
