/*
 * Builds an IntentSenderRequest with a sender, a fill-in intent and flag values 4 under mask 6,
 * writes it to a Parcel, rewinds it and reads it back through CREATOR, checking that all four
 * parts survive.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IntentSenderRequestTest {

    @Test
    public void parcelRoundTripKeepsSenderIntentAndFlags() {
        IntentSender sender = new IntentSender((IBinder) new Binder());
        IntentSenderRequest request = new IntentSenderRequest.Builder(sender)
                .setIntent(new Intent("fill"))
                .setFlags(4, 6)
                .build();
        Parcel parcel = Parcel.obtain();
        request.writeToParcel(parcel, 0);
        // Without resetting the position to zero, reading would start where the write ended.
        parcel.setDataPosition(0);
        IntentSenderRequest copy = IntentSenderRequest.CREATOR.createFromParcel(parcel);
        assertEquals(sender, copy.getIntentSender());
        assertEquals("fill", copy.getIntent().getAction());
        assertEquals(4, copy.getFlagsValues());
        assertEquals(6, copy.getFlagsMask());
    }
}
