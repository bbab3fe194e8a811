// Stands in for the crash reporter's logger: writes each line to the "FirebaseCrashlytics" log.
package unnamed;

public final class CrashlyticsLogger {
    private static final CrashlyticsLogger DEFAULT = new CrashlyticsLogger();
    private final java.util.logging.Logger log = java.util.logging.Logger.getLogger("FirebaseCrashlytics");

    public static CrashlyticsLogger getLogger() {
        return DEFAULT;
    }

    public void log(String line) {
        log.info(line);
    }
}
