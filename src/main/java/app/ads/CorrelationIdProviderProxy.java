/*
 * Binder wrapper bound to the ICorrelationIdProvider descriptor, declaring no calls beyond its
 * constructor.
 */
package app.ads;

import android.os.IBinder;

import com.google.android.gms.internal.ads.qh;

public final class CorrelationIdProviderProxy extends qh {
    CorrelationIdProviderProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.ICorrelationIdProvider");
    }
}
