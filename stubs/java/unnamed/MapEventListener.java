// Stands in for the analytics connector's listener of named events with their parameters.
package unnamed;

import java.util.Map;

public interface MapEventListener {
    void onEvent(Object eventName, Map eventParams);
}
