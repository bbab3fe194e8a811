/*
 * Exposes a fixed File through FileSource, keeping only the file and not the owner.
 */
package unnamed;

import java.io.File;

public final class FileHolder implements FileSource{
    public final File file;

    public FileHolder(FileOwner owner, File file){
        this.file = file;
    }

    @Override
    public final File getFile(){
        return file;
    }
}
