// Stands in for the media library's SequenceableLoader: loads on request, with its callback.
package unnamed;

public interface SequenceableLoader {
    long a();

    boolean d(long positionUs);

    boolean e();

    long g();

    void i(long positionUs);

    interface Callback {
        void j(SequenceableLoader source);
    }
}
