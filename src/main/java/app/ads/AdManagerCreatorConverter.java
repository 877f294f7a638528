/*
 * Singleton converter that turns an IBinder into an AdManagerCreatorProxy, reusing an existing
 * local object when the binder already holds one.
 */
package app.ads;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.internal.ads.gm0;

public final class AdManagerCreatorConverter implements gm0 {
    public static final AdManagerCreatorConverter INSTANCE = new AdManagerCreatorConverter();

    private AdManagerCreatorConverter() {
    }

    /**
     * Null input yields null; a non-null argument must be an IBinder, or the cast throws
     * ClassCastException.
     */
    public final Object a(Object obj) {
        if (obj == null) {
            return null;
        }
        IInterface localInterface = ((IBinder) obj).queryLocalInterface("com.google.android.gms.ads.internal.client.IAdManagerCreator");
        if (localInterface instanceof AdManagerCreatorProxy) {
            return (AdManagerCreatorProxy) localInterface;
        }
        return new AdManagerCreatorProxy((IBinder) obj);
    }
}
