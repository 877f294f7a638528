package app.module;

import android.content.Context;

import java.io.File;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

/**
 * The HTTP client that fetches the feeds, with a response cache in the app's cache folder.
 */
public final class NetworkModule {

    public OkHttpClient provideClient(Context context) {
        return new OkHttpClient.Builder()
                .cache(new Cache(new File(context.getCacheDir(), "http"), 10L * 1024 * 1024))
                .build();
    }
}
