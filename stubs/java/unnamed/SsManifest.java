// Stands in for the media library's SmoothStreaming manifest: live flag, protection, stream elements, duration.
package unnamed;

import android.net.Uri;
import java.util.Arrays;

public final class SsManifest {
    /** Whether the presentation is live. */
    public final boolean isLive;
    public final ProtectionElement protectionElement;
    public final StreamElement[] streamElements;
    public final long durationUs;

    public SsManifest(boolean isLive, ProtectionElement protectionElement, StreamElement[] streamElements, long durationUs) {
        this.isLive = isLive;
        this.protectionElement = protectionElement;
        this.streamElements = streamElements;
        this.durationUs = durationUs;
    }

    /** The protection element: the encryption boxes of protected tracks. */
    public static final class ProtectionElement {
        public final TrackEncryption[] trackEncryptionBoxes;

        public ProtectionElement(TrackEncryption[] trackEncryptionBoxes) {
            this.trackEncryptionBoxes = trackEncryptionBoxes;
        }
    }

    /** One stream element: its tracks, and its chunks by start time in timescale units. */
    public static final class StreamElement {
        public final int a;
        public final long c;
        public final Format[] j;
        public final int k;
        private final Uri baseUri;
        private final String urlTemplate;
        private final long[] chunkStartTimes;
        private final long[] chunkStartTimesUs;
        private final long lastChunkDurationUs;

        public StreamElement(int type, long timescale, Uri baseUri, String urlTemplate, Format[] formats,
                long[] chunkStartTimes, long lastChunkDuration) {
            this.a = type;
            this.c = timescale;
            this.baseUri = baseUri;
            this.urlTemplate = urlTemplate;
            this.j = formats;
            this.k = chunkStartTimes.length;
            this.chunkStartTimes = chunkStartTimes;
            this.chunkStartTimesUs = new long[k];
            for (int i = 0; i < k; i++) {
                chunkStartTimesUs[i] = toUs(chunkStartTimes[i]);
            }
            this.lastChunkDurationUs = toUs(lastChunkDuration);
        }

        private long toUs(long time) {
            return time / c * 1_000_000L + time % c * 1_000_000L / c;
        }

        /** The index of the chunk holding a time: the last one starting at or before it, else 0. */
        public int d(long timeUs) {
            int i = Arrays.binarySearch(chunkStartTimesUs, timeUs);
            return Math.max(0, i >= 0 ? i : -i - 2);
        }

        public long e(int chunkIndex) {
            return chunkStartTimesUs[chunkIndex];
        }

        public long c(int chunkIndex) {
            return chunkIndex == k - 1
                    ? lastChunkDurationUs
                    : chunkStartTimesUs[chunkIndex + 1] - chunkStartTimesUs[chunkIndex];
        }

        /** The chunk's URI: the URL template with the track's bitrate and the chunk's start time. */
        public Uri a(int track, int chunkIndex) {
            String url = urlTemplate
                    .replaceAll("\\{[Bb]itrate\\}", Integer.toString(j[track].bitrate))
                    .replaceAll("\\{start[ _]time\\}", Long.toString(chunkStartTimes[chunkIndex]));
            return Uri.withAppendedPath(baseUri, url);
        }
    }
}
