// Stands in for the media library's DataSpec and its builder: what a load requests.
package unnamed;

import android.net.Uri;

public final class DataSpec {
    public final Uri uri;
    public final HeaderMap headers;

    DataSpec(Uri uri, HeaderMap headers) {
        this.uri = uri;
        this.headers = headers;
    }

    public static final class Builder {
        private Uri uri;
        private HeaderMap headers = HeaderMap.empty();

        public Builder setUri(Uri uri) {
            this.uri = uri;
            return this;
        }

        public Builder setHttpRequestHeaders(HeaderMap headers) {
            this.headers = headers;
            return this;
        }

        /**
         * A missing uri throws NullPointerException here; DataSpec.Builder throws
         * IllegalStateException instead.
         */
        public DataSpec build() {
            return new DataSpec(Assertions.checkNotNull(uri), headers);
        }
    }
}
