// Stands in for the Google Mobile Ads SDK's AdError given when full-screen content fails to show.
package unnamed;

public class AdShowError {
    public final String message;

    public AdShowError(String message) {
        this.message = message;
    }
}
