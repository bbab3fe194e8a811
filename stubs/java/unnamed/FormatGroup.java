// Stands in for the media library's TrackGroup: formats of one content in several versions.
package unnamed;

import java.util.Set;

public final class FormatGroup {
    private static final Set<String> METADATA_TYPES = Set.of("application/id3", "application/x-emsg",
            "application/x-scte35", "application/x-icy", "application/vnd.dvb.ait");

    public final String id;
    public final int length;
    /** The track type of the first format: 1 audio, 2 video, 3 text, 4 image, 5 metadata, else -1. */
    public final int type;
    private final Format[] formats;

    public FormatGroup(String id, Format... formats) {
        Assertions.checkArgument(formats.length > 0);
        this.id = id;
        this.formats = formats;
        this.length = formats.length;
        this.type = trackType(formats[0].sampleMimeType);
    }

    private static int trackType(String mimeType) {
        if (mimeType == null) {
            return -1;
        }
        switch (mimeType.substring(0, mimeType.indexOf('/') + 1)) {
            case "audio/":
                return 1;
            case "video/":
                return 2;
            case "text/":
                return 3;
            case "image/":
                return 4;
            default:
                return METADATA_TYPES.contains(mimeType) ? 5 : -1;
        }
    }

    public Format getFormat(int index) {
        return formats[index];
    }
}
