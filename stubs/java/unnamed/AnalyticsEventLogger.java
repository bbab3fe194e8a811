// Stands in for the crash reporter's analytics event logger.
package unnamed;

import android.os.Bundle;

public interface AnalyticsEventLogger {
    void logSkippedEvent(String event, Bundle param);
}
