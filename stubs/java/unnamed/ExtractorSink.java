// Stands in for the media library's ExtractorOutput: gives the output of each track.
package unnamed;

public interface ExtractorSink {
    SampleSink track(int id, int type);
}
