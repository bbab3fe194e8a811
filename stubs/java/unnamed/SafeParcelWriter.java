// Stands in for Play services' safe-parcel writer: sized headers around an object and its fields.
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class SafeParcelWriter {
    /** Field id of an object header. */
    public static final int OBJECT_ID = 20293;
    /** Size bits that mean "the size follows as its own int". */
    static final int LONG_SIZE = 0xFFFF;

    private SafeParcelWriter() {
    }

    /** Writes a header whose size is filled in later; returns where the content starts. */
    static int beginHeader(Parcel dest, int id) {
        dest.writeInt(LONG_SIZE << 16 | id);
        dest.writeInt(0);
        return dest.dataPosition();
    }

    static void finishHeader(Parcel dest, int start) {
        int end = dest.dataPosition();
        dest.setDataPosition(start - 4);
        dest.writeInt(end - start);
        dest.setDataPosition(end);
    }

    public static int beginObjectHeader(Parcel dest) {
        return beginHeader(dest, OBJECT_ID);
    }

    public static void finishObjectHeader(Parcel dest, int start) {
        finishHeader(dest, start);
    }

    public static void writeBoolean(Parcel dest, int id, boolean value) {
        dest.writeInt(4 << 16 | id);
        dest.writeInt(value ? 1 : 0);
    }

    /** Writes the binder, or, when it is null, an empty field if writeNull and nothing else. */
    public static void writeIBinder(Parcel dest, int id, IBinder binder, boolean writeNull) {
        if (binder == null) {
            if (writeNull) {
                dest.writeInt(id);
            }
            return;
        }
        int start = beginHeader(dest, id);
        dest.writeStrongBinder(binder);
        finishHeader(dest, start);
    }
}
