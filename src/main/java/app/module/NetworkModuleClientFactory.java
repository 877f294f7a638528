package app.module;

import android.content.Context;

import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

/**
 * Provides the OkHttpClient from NetworkModule, in the form Dagger generates.
 */
public final class NetworkModuleClientFactory {
    private NetworkModuleClientFactory() {
    }

    public static OkHttpClient provide(NetworkModule instance, Context context) {
        // Throws NullPointerException if the module returns null in place of a client.
        return Preconditions.checkNotNullFromProvides(instance.provideClient(context));
    }
}
