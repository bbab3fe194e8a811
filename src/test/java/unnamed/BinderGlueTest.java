/*
 * Robolectric tests for the Binder glue: AppServiceParcel written to a Parcel and read back, and
 * the proxies that send a transaction to a remote Binder and read its reply or its exception. A
 * local Binder subclass stands in for each remote side.
 */
package unnamed;

import static org.junit.Assert.*;

import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import java.util.function.BiConsumer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BinderGlueTest {
    /**
     * Interface token that the remote side expects from InstallReferrerClient.
     */
    private static final String REFERRER = "com.google.android.finsky.externalreferrer.IGetInstallReferrerService";

    /**
     * Writes a 7 after the parcel and checks that it is read next, which proves createFromParcel
     * read exactly what writeToParcel wrote.
     */
    private static AppServiceParcel roundTrip(AppServiceParcel written) {
        Parcel parcel = Parcel.obtain();
        written.writeToParcel(parcel, 0);
        parcel.writeInt(7);
        parcel.setDataPosition(0);
        AppServiceParcel read = AppServiceParcel.CREATOR.createFromParcel(parcel);
        assertEquals(7, parcel.readInt());
        parcel.recycle();
        return read;
    }

    /** A remote side that checks the interface token and the code, then answers. */
    private static Binder remote(String descriptor, int code, BiConsumer<Parcel, Parcel> answer) {
        return new Binder() {
            @Override
            protected boolean onTransact(int sent, Parcel data, Parcel reply, int flags) {
                // enforceInterface throws when the proxy did not write the expected token first;
                // the code check then fails the test on a wrong transaction code.
                data.enforceInterface(descriptor);
                assertEquals(code, sent);
                answer.accept(data, reply);
                return true;
            }
        };
    }

    @Test
    public void appServiceParcelSurvivesRoundTrip() {
        Binder service = new Binder();
        AppService local = () -> service;
        // Attaching the local interface lets the reading side get the very same AppService object
        // back, not a proxy.
        service.attachInterface(local, ServiceStub.DESCRIPTOR);
        Binder secondary = new Binder();
        AppServiceParcel read = roundTrip(new AppServiceParcel(true, service, secondary));
        assertTrue(read.isEnabled());
        assertSame(local, read.getService());
        assertSame(secondary, read.getSecondaryService().asBinder());

        // A disabled parcel with null binders must come back with both services null.
        AppServiceParcel empty = roundTrip(new AppServiceParcel(false, null, null));
        assertFalse(empty.isEnabled());
        assertNull(empty.getService());
        assertNull(empty.getSecondaryService());
    }

    @Test
    public void proxiesSendTheirTransactionAndTheReplyComesBack() throws Exception {
        // The remote side reads the request Bundle and echoes it, so the client must return that
        // Bundle's referrer string.
        InstallReferrerClient client = new InstallReferrerClient(remote(REFERRER, 1, (data, reply) -> {
            Bundle asked = ParcelUtils.readParcelable(data, Bundle.CREATOR);
            reply.writeNoException();
            ParcelUtils.writeParcelable(reply, asked);
        }));
        Bundle request = new Bundle();
        request.putString("install_referrer", "utm_source=test");
        assertEquals("utm_source=test", client.getInstallReferrer(request).getString("install_referrer"));

        int[] sent = new int[2];
        String callback = "com.google.android.gms.ads.internal.mediation.client.rtb.INativeCallback";
        // Transaction code 3; the proxy writes 1 ahead of the callback data's own 42.
        new NativeCallbackProxy(remote(callback, 3, (data, reply) -> {
            sent[0] = data.readInt();
            sent[1] = data.readInt();
            reply.writeNoException();
        })).notifyCallback(new CallbackData() {
            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(42);
            }
        });
        assertEquals(1, sent[0]);
        assertEquals(42, sent[1]);

        // The exception written into the reply must be rethrown by the client as a
        // SecurityException.
        InstallReferrerClient failing = new InstallReferrerClient(
                remote(REFERRER, 1, (data, reply) -> reply.writeException(new SecurityException("denied"))));
        assertThrows(SecurityException.class, () -> failing.getInstallReferrer(new Bundle()));
    }
}
