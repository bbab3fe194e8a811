// Stands in for the media library's MediaPeriod: the media of one period, with its callback.
package unnamed;

public interface MediaPeriod extends SequenceableLoader {
    void r(Callback callback, long positionUs);

    void n();

    TrackGroupList s();

    long l(ExoTrackSelection[] selections, boolean[] mayRetainStreamFlags, SampleStream[] streams,
            boolean[] streamResetFlags, long positionUs);

    void t(long positionUs, boolean toKeyframe);

    long q();

    long o(long positionUs);

    long c(long positionUs, SeekParameters seekParameters);

    interface Callback extends SequenceableLoader.Callback {
        void f(MediaPeriod period);
    }
}
