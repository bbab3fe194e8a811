// Stands in for the media library's MediaPeriod: the media of one period, with its callback.
package unnamed;

public interface tb1 extends g72 {
    void r(a callback, long positionUs);

    void n();

    TrackGroupList s();

    long l(vg0[] selections, boolean[] mayRetainStreamFlags, y42[] streams, boolean[] streamResetFlags,
            long positionUs);

    void t(long positionUs, boolean toKeyframe);

    long q();

    long o(long positionUs);

    long c(long positionUs, k62 seekParameters);

    interface a extends g72.a {
        void f(tb1 period);
    }
}
