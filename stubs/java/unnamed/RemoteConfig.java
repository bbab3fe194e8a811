// Stands in for Firebase Remote Config: with no server, its values are the app's defaults (res/xml, Firebase's format).
package unnamed;

import android.content.Context;
import android.content.res.XmlResourceParser;

import java.util.HashMap;
import java.util.Map;

public final class RemoteConfig {
    private static final RemoteConfig INSTANCE = new RemoteConfig();
    /** The values in force, by key. */
    public final Map<String, String> values = new HashMap<>();

    public static RemoteConfig getInstance() {
        return INSTANCE;
    }

    /** Loads a defaults map: entries of a key and a value. */
    public void setDefaults(Context context, int xmlResource) {
        String key = null;
        try (XmlResourceParser parser = context.getResources().getXml(xmlResource)) {
            for (int event = parser.getEventType(); event != XmlResourceParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlResourceParser.START_TAG) {
                    continue;
                }
                if (parser.getName().equals("key")) {
                    key = parser.nextText();
                } else if (parser.getName().equals("value")) {
                    values.put(key, parser.nextText());
                }
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("Bad remote config defaults", e);
        }
    }

    public boolean getBoolean(String key) {
        return Boolean.parseBoolean(values.get(key));
    }

    public String getString(String key) {
        String value = values.get(key);
        return value == null ? "" : value;
    }

    public long getLong(String key) {
        try {
            return Long.parseLong(getString(key).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
