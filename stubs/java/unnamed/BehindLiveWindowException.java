// Stands in for the media library's BehindLiveWindowException: the position fell out of the live window.
package unnamed;

import java.io.IOException;

public final class BehindLiveWindowException extends IOException {
}
