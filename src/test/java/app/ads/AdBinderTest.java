/*
 * Exercises the app's binder callback stubs and proxies and the interstitial pacing counter, all
 * within one process. Each callback test builds an anonymous stub that appends a label to the
 * shared calls list. It then drives the stub through a proxy or through raw transaction codes and
 * compares the list with the expected order. The private transact helper builds the request parcel
 * by hand, so codes the stub does not handle can be checked to return false. The response-info
 * test works the other way round: a hand-written stub fills each reply and the proxy must parse it
 * back into typed values.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;
import android.os.Parcel;

import org.robolectric.RuntimeEnvironment;

import com.google.android.gms.internal.ads.rh;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ads.InterstitialAdManager;

/** Binder stubs and proxies of app/ads, and the interstitial pacing. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdBinderTest {

    /**
     * Labels appended by the stubs in call order. JUnit makes a new test instance for each test
     * method, so each test starts with an empty list.
     */
    private final List<String> calls = new ArrayList<>();

    /**
     * Flattens an error into code, message and domain separated by spaces. For example, (3, "no
     * fill", "ads") becomes "3 no fill ads", so the expected lists can compare plain strings.
     */
    private static String describe(AdRequestParcel error) {
        return error.getCode() + " " + error.getMessage() + " " + error.getDomain();
    }

    @Test
    public void adLoadCallbackProxyReachesTheStub() {
        AdLoadCallbackStub stub = new AdLoadCallbackStub() {
            public void onAdLoaded() { calls.add("loaded"); }
            public void onAdFailedToLoad(AdRequestParcel error) { calls.add("failed " + describe(error)); }
        };
        AdLoadCallbackProxy proxy = new AdLoadCallbackProxy(stub);
        // Each proxy call is marshalled into a parcel and unmarshalled by the stub, so the error's
        // three fields only arrive intact if both sides write and read them in the same order.
        proxy.onAdLoaded();
        proxy.onAdFailedToLoad(new AdRequestParcel(3, "no fill", "ads"));
        assertEquals(Arrays.asList("loaded", "failed 3 no fill ads"), calls);
        // A transaction code the stub does not handle makes transact return false instead of
        // throwing.
        assertFalse(transact(stub, 9));
    }

    @Test
    public void fullScreenContentCallbackProxyReachesTheStub() {
        FullScreenContentCallbackStub stub = new FullScreenContentCallbackStub() {
            public void onAdClicked() { calls.add("clicked"); }
            public void onAdDismissedFullScreenContent() { calls.add("dismissed"); }
            public void onAdFailedToShowFullScreenContent(AdRequestParcel error) { calls.add("failed " + describe(error)); }
            public void onAdImpression() { calls.add("impression"); }
            public void onAdShowedFullScreenContent() { calls.add("shown"); }
        };
        FullScreenContentCallbackProxy proxy = new FullScreenContentCallbackProxy(stub);
        proxy.onAdShowedFullScreenContent();
        proxy.onAdImpression();
        proxy.onAdClicked();
        proxy.onAdDismissedFullScreenContent();
        proxy.onAdFailedToShowFullScreenContent(new AdRequestParcel(1, "gone", "ads"));
        assertEquals(Arrays.asList("shown", "impression", "clicked", "dismissed", "failed 1 gone ads"), calls);
        assertFalse(transact(stub, 6));
    }

    @Test
    public void paidEventProxyReachesTheStubAndAsInterfaceKeepsLocalBinders() {
        PaidEventListenerStub stub = new PaidEventListenerStub() {
            public void onPaidEvent(PaidEventParcel event) {
                calls.add(event.getPrecision() + " " + event.getCurrencyCode() + " " + event.getValueMicros());
            }
        };
        // asInterface hands back the same object for a local stub of this interface and null for
        // null. A binder of another interface is wrapped in a proxy instead.
        assertSame(stub, PaidEventListenerStub.asInterface(stub));
        assertNull(PaidEventListenerStub.asInterface(null));
        AdLoadCallbackStub other = new AdLoadCallbackStub() {
            public void onAdLoaded() { }
            public void onAdFailedToLoad(AdRequestParcel error) { }
        };
        assertTrue(PaidEventListenerStub.asInterface(other) instanceof PaidEventListenerProxy);

        // The fields arrive as precision, currency code and value in micros, giving "2 EUR 1500".
        new PaidEventListenerProxy(stub).onPaidEvent(new PaidEventParcel(2, "EUR", 1500));
        assertEquals(Arrays.asList("2 EUR 1500"), calls);
        assertFalse(transact(stub, 2));
    }

    @Test
    public void adListenerStubDispatchesEachCode() {
        AdListenerStub stub = new AdListenerStub() {
            public void onAdClicked() { calls.add("clicked"); }
            public void onAdClosed() { calls.add("closed"); }
            public void onAdFailedToLoad(int errorCode) { calls.add("failed " + errorCode); }
            public void onAdFailedToLoadWithError(AdRequestParcel error) { calls.add("error " + describe(error)); }
            public void onAdImpression() { calls.add("impression"); }
            public void onAdLeftApplication() { calls.add("left"); }
            public void onAdLoaded() { calls.add("loaded"); }
            public void onAdOpened() { calls.add("opened"); }
        };
        // Codes 1 to 7 each reach one callback. Code 2 receives the 0 argument the helper writes,
        // so it records "failed 0". None of these codes reaches onAdFailedToLoadWithError, which
        // is why no "error" entry appears.
        for (int code = 1; code <= 7; code++) {
            assertTrue(transact(stub, code));
        }
        assertFalse(transact(stub, 9));
        assertEquals(Arrays.asList("clicked", "failed 0", "loaded", "closed", "opened", "impression", "left"), calls);
    }

    /** Sends a code with the interface token (and a 0 argument for code 2) straight to the stub. */
    private static boolean transact(rh stub, int code) {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            // Written first so the parcel has the layout a proxy would send: the descriptor token,
            // then the arguments.
            data.writeInterfaceToken(stub.getInterfaceDescriptor());
            if (code == 2 && stub instanceof AdListenerStub) {
                data.writeInt(0);
            }
            // Rewinds to the start so the stub reads what was just written rather than the end of
            // the parcel.
            data.setDataPosition(0);
            return stub.transact(code, data, reply, 0);
        } catch (Exception e) {
            // Checked exceptions from transact, such as RemoteException, become test failures.
            throw new AssertionError(e);
        } finally {
            // Both parcels are returned to the pool whether or not transact succeeded.
            data.recycle();
            reply.recycle();
        }
    }

    @Test
    public void responseInfoProxyReadsEachFieldFromAStub() {
        rh stub = new rh("com.google.android.gms.ads.internal.client.IResponseInfo") {
            // Answers codes 1 to 5 with one field each, after the no-exception header that the
            // proxy reads first. For the loaded adapter and the extras, a leading 1 marks a
            // present parcelable before its contents. Any other code returns false.
            protected boolean y5(int code, Parcel data, Parcel reply, int flags) {
                reply.writeNoException();
                switch (code) {
                    case 1: reply.writeString("response-1"); break;
                    case 2: reply.writeString("AdapterClass"); break;
                    case 3: reply.writeTypedList(Arrays.asList(new AdapterResponseInfo("A", 5), new AdapterResponseInfo("B", 7))); break;
                    case 4: reply.writeInt(1); new AdapterResponseInfo("A", 5).writeToParcel(reply, 0); break;
                    case 5: Bundle extras = new Bundle(); extras.putString("k", "v"); reply.writeInt(1); extras.writeToParcel(reply, 0); break;
                    default: return false;
                }
                return true;
            }
        };
        ResponseInfoProxy proxy = new ResponseInfoProxy(stub);
        assertEquals("response-1", proxy.getResponseId());
        assertEquals("AdapterClass", proxy.getAdapterClassName());
        // The typed list keeps its order, so index 1 is the second entry, "B".
        List<AdapterResponseInfo> responses = proxy.getAdapterResponses();
        assertEquals("B", responses.get(1).getAdapterClassName());
        assertEquals(5, proxy.getLoadedAdapterResponseInfo().getLatencyMillis());
        assertEquals("v", proxy.getResponseExtras().getString("k"));
    }

    @Test
    public void sdkVersionInfoSurvivesAParcelRoundTrip() {
        Parcel parcel = Parcel.obtain();
        new SdkVersionInfo(12, 34, "5.6").writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        SdkVersionInfo read = SdkVersionInfo.CREATOR.createFromParcel(parcel);
        assertEquals(34, read.getApkVersion());
        Parcel again = Parcel.obtain();
        read.writeToParcel(again, 0);
        // Writing the read object again must give byte-for-byte the same parcel. This shows that
        // every written field is read back, in the same order.
        assertTrue(Arrays.equals(parcel.marshall(), again.marshall()));
    }

    @Test
    public void interstitialIsDueAfterTheConfiguredOpensAndRestartsWhenShown() {
        Application context = RuntimeEnvironment.getApplication();
        String key = "INTERSTITIAL_FEED";
        // Three opens in a row are not yet due; each updateInterstitialCounter call counts one
        // open for this key.
        for (int open = 0; open < 3; open++) {
            assertFalse(InterstitialAdManager.INSTANCE.isInterstitialDue(context, key));
            InterstitialAdManager.INSTANCE.updateInterstitialCounter(context, key);
        }
        assertTrue(InterstitialAdManager.INSTANCE.isInterstitialDue(context, key));
        // Counts are kept per key, so the source key is unaffected by the feed key's opens.
        assertFalse(InterstitialAdManager.INSTANCE.isInterstitialDue(context, "INTERSTITIAL_SOURCE"));
        // Calling the update once more while the key is due starts the count over, so the key is
        // no longer due.
        InterstitialAdManager.INSTANCE.updateInterstitialCounter(context, key);
        assertFalse(InterstitialAdManager.INSTANCE.isInterstitialDue(context, key));
    }
}
