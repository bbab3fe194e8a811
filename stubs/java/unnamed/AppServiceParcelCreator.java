// Stands in for the app service parcel's generated creator: reads the safe-parcel layout back.
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class AppServiceParcelCreator implements Parcelable.Creator<AppServiceParcel> {

    @Override
    public AppServiceParcel createFromParcel(Parcel in) {
        // This stub does not check the object header's id; Play services' reader rejects a header
        // with the wrong id.
        int end = readSize(in, in.readInt());
        end += in.dataPosition();
        boolean enabled = false;
        IBinder service = null;
        IBinder binder = null;
        while (in.dataPosition() < end) {
            int header = in.readInt();
            int fieldEnd = readSize(in, header);
            fieldEnd += in.dataPosition();
            switch (header & 0xFFFF) {
                case 1:
                    enabled = in.readInt() != 0;
                    break;
                case 2:
                    service = in.readStrongBinder();
                    break;
                case 3:
                    binder = in.readStrongBinder();
                    break;
                default:
                    break;
            }
            in.setDataPosition(fieldEnd);
        }
        in.setDataPosition(end);
        return new AppServiceParcel(enabled, service, binder);
    }

    /** The size a header gives: its upper half, or the int after it. */
    static int readSize(Parcel in, int header) {
        int size = header >>> 16;
        return size == SafeParcelWriter.LONG_SIZE ? in.readInt() : size;
    }

    @Override
    public AppServiceParcel[] newArray(int size) {
        return new AppServiceParcel[size];
    }
}
