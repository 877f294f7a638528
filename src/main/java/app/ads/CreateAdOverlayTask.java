/*
 * Task that creates an ad overlay for one Activity and offers three routes: a remote creator, a
 * fallback that reports and returns null, and a direct path in createOverlay. createOverlay reads
 * a boolean config value. When it is true, the method loads the overlay creator by class name and
 * wraps the result. Otherwise it delegates to the broker's overlay creator. Failures on the
 * flagged route are reported through an exception reporter stored on the broker and yield null.
 */
package app.ads;

import android.app.Activity;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

import com.google.android.gms.internal.ads.az;
import com.google.android.gms.internal.ads.bf0;
import com.google.android.gms.internal.ads.cf0;
import com.google.android.gms.internal.ads.hm0;
import com.google.android.gms.internal.ads.im0;
import com.google.android.gms.internal.ads.iz;
import com.google.android.gms.internal.ads.xe0;
import com.google.android.gms.internal.ads.yf0;

final class CreateAdOverlayTask extends AdOverlayTask {

    final ClientApiBroker broker;
    final Activity activity;

    CreateAdOverlayTask(ClientApiBroker clientApiBroker, Activity activity) {
        super();
        this.broker = clientApiBroker;
        this.activity = activity;
    }

    protected final Object createOverlayFallback() {
        ClientApiBroker.reportFallback(this.activity, "ad_overlay");
        return null;
    }

    public final Object createOverlayRemote(AdOverlayCreator adOverlayCreator) {
        return adOverlayCreator.createAdOverlay(ObjectWrapper.wrap(this.activity));
    }

    public final Object createOverlay() {
        iz.c(this.activity);
        az flag = iz.m8;
        if (((Boolean) ConfigProvider.getConfig().getValue(flag)).booleanValue()) {
            try {
                Activity activity = this.activity;
                IObjectWrapper wrappedActivity = ObjectWrapper.wrap(activity);
                cf0 overlayCreator = (cf0) im0.b(activity, "com.google.android.gms.ads.ChimeraAdOverlayCreatorImpl", bf0::z5);
                return xe0.z5(overlayCreator.zze(wrappedActivity));
            } catch (hm0 | RemoteException | NullPointerException e) {
                ClientApiBroker.setExceptionReporter(this.broker, yf0.c(this.activity.getApplicationContext()));
                ClientApiBroker.getExceptionReporter(this.broker).b(e, "ClientApiBroker.createAdOverlay");
                return null;
            }
        } else {
            return ClientApiBroker.getOverlayCreator(this.broker).createOverlay(this.activity);
        }
    }
}
