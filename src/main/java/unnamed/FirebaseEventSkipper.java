/*
 * Drops analytics events instead of sending them, writing one Crashlytics log line each time an
 * event is skipped.
 */
package unnamed;

import android.os.Bundle;

public class FirebaseEventSkipper implements AnalyticsEventLogger{

    @Override
    public void logSkippedEvent(String event, Bundle param){
        CrashlyticsLogger.getLogger().log("Skipping logging Crashlytics event to Firebase, no Firebase Analytics");
    }
}
