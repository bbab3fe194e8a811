// Stands in for the media library's HTTP request header map.
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class HeaderMap {
    private static final HeaderMap EMPTY = new HeaderMap(Collections.emptyMap());

    public final Map<String, String> values;

    public HeaderMap(Map<String, String> values) {
        this.values = Collections.unmodifiableMap(new HashMap<>(values));
    }

    public static HeaderMap empty() {
        return EMPTY;
    }
}
