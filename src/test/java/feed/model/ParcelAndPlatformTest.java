/*
 * Checks that the feed model classes, written to a Parcel and read back through their CREATOR,
 * come back equal and use exactly the bytes written. It also checks the messages the two Play
 * services exception classes build from a Status or a map of connection results. Finally it checks
 * OkHttp's AndroidPlatform under Robolectric: its adapter list, its ALPN support and its cleartext
 * answers.
 */
package feed.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.os.Parcel;
import android.os.Parcelable;
import android.security.NetworkSecurityPolicy;

import androidx.collection.ArrayMap;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.ApiKey;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import api.exception.ApiStatusException;
import api.exception.AvailabilityException;
import net.ralmero.AndroidPlatform;
import okhttp3.Protocol;
import okhttp3.internal.platform.android.SocketAdapter;

/** Parcel round trips, the Play services exceptions and OkHttp's Android platform. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ParcelAndPlatformTest {

    /**
     * Writes with flags 0, then rewinds to position 0 before reading, because writing leaves the
     * position at the end of the data.
     */
    private static <T extends Parcelable> T roundTrip(T value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        T read = creator.createFromParcel(parcel);
        // A CREATOR that reads fewer values than writeToParcel wrote leaves dataPosition short of
        // dataSize and fails here, even if equals would pass.
        assertEquals(parcel.dataSize(), parcel.dataPosition());
        parcel.recycle();
        return read;
    }

    @Test
    public void modelsSurviveParcelRoundTrips() {
        SourceEndpoint first = new SourceEndpoint(3, "Politik", "https://example.com/p", false, true, 0, 1);
        SourceEndpoint second = new SourceEndpoint(4, "Sport", "https://example.com/s", true, false, 1, 1);
        Source source = new Source(1, "Zeitung", "z.png", "https://example.com", false, true, false, 2, Arrays.asList(first, second));
        // Covers empty strings and an empty endpoint list, so zero-length fields must round-trip
        // too.
        Source empty = new Source(2, "Leer", "", "", true, false, true, 0, Collections.emptyList());
        Article article = new Article(9, "Titel", "Mon, 01 Jan 2024 10:00:00 +0000", 1704103200000L, "d", "<p>c</p>", "https://example.com/a", "i.jpg", true, false, 5, source, first);

        assertEquals(source, roundTrip(source, Source.CREATOR));
        assertEquals(empty, roundTrip(empty, Source.CREATOR));
        assertEquals(second, roundTrip(second, SourceEndpoint.CREATOR));
        assertEquals(article, roundTrip(article, Article.CREATOR));
        ArticleRequest request = roundTrip(new ArticleRequest(source, second), ArticleRequest.CREATOR);
        assertEquals(second, request.getSourceEndpoint());
    }

    @Test
    public void exceptionMessages() {
        assertEquals("8: broken", new ApiStatusException(new Status(8, "broken")).getMessage());
        // A Status built without a message still gives the code and the colon-space separator,
        // with nothing after them.
        assertEquals("14: ", new ApiStatusException(new Status(14)).getMessage());

        ArrayMap<ApiKey<?>, ConnectionResult> results = new ArrayMap<>();
        results.put(key("Maps"), new ConnectionResult(ConnectionResult.SERVICE_MISSING));
        assertEquals("None of the queried APIs are available. Maps: " + results.valueAt(0),
                new AvailabilityException(results).getMessage());
        // Adding one successful result changes the prefix from "None ... available" to "Some ...
        // unavailable".
        results.put(key("Drive"), ConnectionResult.RESULT_SUCCESS);
        String message = new AvailabilityException(results).getMessage();
        // ArrayMap keeps entries in key-hash order, not insertion order, so only the prefix and
        // one entry are checked.
        assertEquals(true, message.startsWith("Some of the queried APIs are unavailable. "));
        assertEquals(true, message.contains("Drive: " + ConnectionResult.RESULT_SUCCESS));
        // An empty map gives the "None" prefix and no entries.
        assertEquals("None of the queried APIs are available. ", new AvailabilityException(new ArrayMap<>()).getMessage());
    }

    private static ApiKey<?> key(String name) {
        // The name given to Api is the one the exception message prints before each result, as in
        // "Maps: ".
        return ApiKey.zaa(new Api<>(name, new Api.AbstractClientBuilder<Api.Client, Api.ApiOptions.NoOptions>() {}, new Api.ClientKey<>()), null, null);
    }

    @Test
    public void androidPlatformKeepsDeferredAdaptersAndMatchesNoPlainSocket() throws Exception {
        AndroidPlatform platform = new AndroidPlatform();
        // providers is private, so reflection reads it.
        Field field = AndroidPlatform.class.getDeclaredField("providers");
        field.setAccessible(true);
        List<SocketAdapter> providers = (List<SocketAdapter>) field.get(platform);
        assertEquals(3, providers.size());
        // In this runtime ALPN reports unsupported and buildIfSupported gives null, yet the
        // instance made above still holds three adapters.
        assertEquals(false, AndroidPlatform.isAlpnSupported());
        assertNull(AndroidPlatform.companion.buildIfSupported());

        // The socket comes from the default SSLContext and is never connected, so configuring
        // HTTP/2 and HTTP/1.1 on it must still leave no selected protocol.
        SSLSocket socket = (SSLSocket) SSLContext.getDefault().getSocketFactory().createSocket();
        platform.configureTlsExtensions(socket, "example.com", Arrays.asList(Protocol.HTTP_2, Protocol.HTTP_1_1));
        assertNull(platform.getSelectedProtocol(socket));
        // A host name and a loopback address must both give the same answer as the platform's
        // NetworkSecurityPolicy.
        for (String host : new String[] {"example.com", "127.0.0.1"}) {
            assertEquals(NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(host), platform.isCleartextTrafficPermitted(host));
        }
    }
}
