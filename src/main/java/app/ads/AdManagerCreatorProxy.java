package app.ads;

import android.os.IBinder;

import com.google.android.gms.internal.ads.qh;

/**
 * Client-side binder proxy that is bound to the ad manager creator descriptor.
 */
public final class AdManagerCreatorProxy extends qh {
    /**
     * Package-private, so only app.ads code wraps a creator binder this way.
     */
    AdManagerCreatorProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.IAdManagerCreator");
    }
}
