/*
 * Holds the local overlay creator given at construction and an exception reporter that is set
 * later. Package-level static accessors let other app.ads code read the creator and read or
 * replace the reporter. reportFallback logs the action that used the fallback.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.internal.ads.yf0;

/**
 * Creates ad objects locally or through a remote creator, and reports the failures.
 */
public final class ClientApiBroker {

    /** Creates an ad overlay in this process. */
    public interface LocalOverlayCreator {
        Object createOverlay(Activity activity);
    }

    private final LocalOverlayCreator overlayCreator;
    /**
     * This field is not final and stays null until setExceptionReporter is called.
     */
    private yf0 exceptionReporter;

    public ClientApiBroker(LocalOverlayCreator overlayCreator) {
        this.overlayCreator = overlayCreator;
    }

    static void reportFallback(Context context, String action) {
        Log.i("Ads", "Using the fallback for " + action);
    }

    static LocalOverlayCreator getOverlayCreator(ClientApiBroker broker) {
        return broker.overlayCreator;
    }

    static yf0 getExceptionReporter(ClientApiBroker broker) {
        return broker.exceptionReporter;
    }

    static void setExceptionReporter(ClientApiBroker broker, yf0 reporter) {
        broker.exceptionReporter = reporter;
    }
}
