// Stands in for the Google Mobile Ads SDK's LoadAdError: why an ad did not load.
package unnamed;

public class LoadAdError {
    public final int code;
    public final String message;

    public LoadAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "LoadAdError{code=" + code + ", message=" + message + "}";
    }

    /** The stand-in serves every ad unit but an empty one, answering later on the main looper. */
    static void answer(String adUnitId, AdListener listener, Runnable onServed) {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                listener.onAdFailedToLoad(new LoadAdError(1, "The ad unit id is empty."));
            } else {
                onServed.run();
            }
        });
    }
}
