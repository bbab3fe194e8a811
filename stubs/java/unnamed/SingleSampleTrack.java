// Stands in for the media library's Track: a side-loaded track description for an MP4 extractor.
package unnamed;

public final class SingleSampleTrack {
    public final int id;
    public final int type;
    public final long timescale;
    public final long movieTimescale;
    public final long durationUs;
    public final Format format;
    public final int sampleTransformation;
    public final TrackEncryption[] sampleDescriptionEncryptionBoxes;
    public final int nalUnitLengthFieldLength;
    public final long[] editListDurations;
    public final long[] editListMediaTimes;

    public SingleSampleTrack(int id, int type, long timescale, long movieTimescale, long durationUs,
            Format format, int sampleTransformation, TrackEncryption[] sampleDescriptionEncryptionBoxes,
            int nalUnitLengthFieldLength, long[] editListDurations, long[] editListMediaTimes) {
        this.id = id;
        this.type = type;
        this.timescale = timescale;
        this.movieTimescale = movieTimescale;
        this.durationUs = durationUs;
        this.format = format;
        this.sampleTransformation = sampleTransformation;
        this.sampleDescriptionEncryptionBoxes = sampleDescriptionEncryptionBoxes;
        this.nalUnitLengthFieldLength = nalUnitLengthFieldLength;
        this.editListDurations = editListDurations;
        this.editListMediaTimes = editListMediaTimes;
    }
}
