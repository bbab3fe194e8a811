// Stands in for a source of one file.
package unnamed;

import java.io.File;

public interface FileSource {
    File getFile();
}
