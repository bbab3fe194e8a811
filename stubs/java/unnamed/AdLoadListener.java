// Stands in for the Google Mobile Ads SDK's AdListener under the name that the activities use.
package unnamed;

public abstract class AdLoadListener extends AdListener {
}
