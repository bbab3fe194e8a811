// Stands in for the media library's DataSpec and its builder: what a load requests.
package unnamed;

import android.net.Uri;

public final class az {
    public final Uri uri;
    public final HeaderMap headers;

    az(Uri uri, HeaderMap headers) {
        this.uri = uri;
        this.headers = headers;
    }

    public static final class b {
        private Uri uri;
        private HeaderMap headers = HeaderMap.empty();

        public b i(Uri uri) {
            this.uri = uri;
            return this;
        }

        public b e(HeaderMap headers) {
            this.headers = headers;
            return this;
        }

        public az a() {
            return new az(Assertions.checkNotNull(uri), headers);
        }
    }
}
