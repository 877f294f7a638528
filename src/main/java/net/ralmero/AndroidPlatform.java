/*
 * Adapts OkHttp's Platform to Android by routing TLS extension setup and ALPN protocol lookup to
 * the first socket adapter that both supports the current runtime and matches a given socket. The
 * adapter list is built once per instance in a fixed priority order and is shared by both lookups.
 * Certificate chain cleaning prefers Android's own cleaner and falls back to the base Platform,
 * while cleartext checks go to the system network security policy. The companion creates an
 * instance only when the runtime is Android at API level Q or higher.
 */
package net.ralmero;

import android.annotation.SuppressLint;
import android.os.Build;
import android.security.NetworkSecurityPolicy;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.X509TrustManager;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.Protocol;
import okhttp3.internal.platform.Platform;
import okhttp3.internal.platform.android.Android10SocketAdapter;
import okhttp3.internal.platform.android.AndroidCertificateChainCleaner;
import okhttp3.internal.platform.android.AndroidSocketAdapter;
import okhttp3.internal.platform.android.BouncyCastleSocketAdapter;
import okhttp3.internal.platform.android.ConscryptSocketAdapter;
import okhttp3.internal.platform.android.DeferredSocketAdapter;
import okhttp3.internal.platform.android.SocketAdapter;
import okhttp3.internal.tls.CertificateChainCleaner;

public final class AndroidPlatform extends Platform {
    public static final Companion companion = new Companion(null);
    /**
     * Evaluated once when the class loads; on a non-Android runtime the SDK level is never read
     * and the result is false.
     */
    private static final boolean alpnSupported = Platform.Companion.isAndroid() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    private final List<SocketAdapter> providers;

    public AndroidPlatform() {
        // listOfNotNull drops the Android 10 adapter when its buildIfSupported returns null, and
        // the loop below then removes any adapter whose isSupported is false. List order sets
        // priority, since both lookups take the first match.
        Iterable iterable = CollectionsKt.listOfNotNull(new SocketAdapter[]{Android10SocketAdapter.Companion.buildIfSupported(),
                new DeferredSocketAdapter(AndroidSocketAdapter.Companion.getPlayProviderFactory()),
                new DeferredSocketAdapter(ConscryptSocketAdapter.Companion.getFactory()),
                new DeferredSocketAdapter(BouncyCastleSocketAdapter.Companion.getFactory())});
        ArrayList destination = new ArrayList<>();
        for (Object element : iterable) {
            if (((SocketAdapter) element).isSupported()) {
                destination.add(element);
            }
        }
        this.providers = destination;
    }

    public static final boolean isAlpnSupported() {
        return alpnSupported;
    }

    @Override
    public CertificateChainCleaner buildCertificateChainCleaner(X509TrustManager trustManager) {
        Intrinsics.checkNotNullParameter(trustManager, "trustManager");
        // Null means the Android cleaner is unavailable, so the base Platform builds one instead.
        CertificateChainCleaner build = AndroidCertificateChainCleaner.Companion.buildIfSupported(trustManager);
        return build != null ? build : super.buildCertificateChainCleaner(trustManager);
    }

    @Override
    public void configureTlsExtensions(SSLSocket sslSocket, String hostname, List<Protocol> protocols) {
        Intrinsics.checkNotNullParameter(sslSocket, "sslSocket");
        Intrinsics.checkNotNullParameter(protocols, "protocols");
        // hostname is not null-checked and is passed on as given. If no adapter matches the
        // socket, nothing is configured and no error is raised.
        Iterator<SocketAdapter> it = this.providers.iterator();
        SocketAdapter socketAdapter;
        while (true) {
            if (!it.hasNext()) {
                socketAdapter = null;
                break;
            }
            socketAdapter = it.next();
            if (socketAdapter.matchesSocket(sslSocket)) {
                break;
            }
        }
        if (socketAdapter != null) {
            socketAdapter.configureTlsExtensions(sslSocket, hostname, protocols);
        }
    }

    @Override
    public String getSelectedProtocol(SSLSocket sslSocket) {
        Intrinsics.checkNotNullParameter(sslSocket, "sslSocket");
        Iterator<SocketAdapter> it = this.providers.iterator();
        SocketAdapter socketAdapter;
        while (true) {
            if (!it.hasNext()) {
                socketAdapter = null;
                break;
            }
            socketAdapter = it.next();
            if (socketAdapter.matchesSocket(sslSocket)) {
                break;
            }
        }
        // When no adapter matches the socket, the result is null.
        if (socketAdapter != null) {
            return socketAdapter.getSelectedProtocol(sslSocket);
        }
        return null;
    }

    @SuppressLint({"NewApi"})
    @Override
    public boolean isCleartextTrafficPermitted(String hostname) {
        Intrinsics.checkNotNullParameter(hostname, "hostname");
        // Reads the process-wide NetworkSecurityPolicy instance on each call.
        return CleartextPolicy.isCleartextPermitted(NetworkSecurityPolicy.getInstance(), hostname);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Returns null, not an instance, when isSupported is false.
         */
        public final Platform buildIfSupported() {
            if (isSupported()) {
                return new AndroidPlatform();
            }
            return null;
        }

        public final boolean isSupported() {
            return AndroidPlatform.isAlpnSupported();
        }
    }
}
