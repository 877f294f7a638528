package app.ads;

import com.google.android.gms.dynamic.IObjectWrapper;

/**
 * Creates an ad overlay for a wrapped activity.
 */
public interface AdOverlayCreator {
    /**
     * Returns Object, so the caller casts the result to the overlay type it expects.
     */
    Object createAdOverlay(IObjectWrapper activity);
}
