package app.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.nativead.NativeAd;

import image.ImageRequestOptions;

import kotlin.jvm.internal.Intrinsics;

/**
 * Helper for loading a native ad's icon artwork. Prefers the
 * [NativeAd.Image.getDrawable] when present; falls back to fetching
 * [NativeAd.Image.getUri] with Glide.
 *
 * Returns `true` when an image was assigned, `false` when no artwork was
 * available.
 */
public final class AdImageBinder {

    public static final AdImageBinder INSTANCE = new AdImageBinder();

    private AdImageBinder() {}

    public final boolean bindAdImage(Context context, ImageView adImageView, NativeAd nativeAd) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(adImageView, "adImageView");
        Intrinsics.checkNotNullParameter(nativeAd, "nativeAd");

        // Prefer the drawable when available.
        NativeAd.Image image = nativeAd.getIcon();
        Drawable drawable = image != null ? image.getDrawable() : null;
        if (drawable != null) {
            adImageView.setImageDrawable(drawable);
            return true;
        }

        // Fallback: load the image from its URI with Glide.
        Uri uri = image != null ? image.getUri() : null;
        if (uri != null) {
            // Glide loads asynchronously, so true means a load was started, not that the image is
            // shown yet.
            Glide.with(context)
                    .load(uri)
                    .apply(ImageRequestOptions.Presets.centerCropTransform())
                    .into(adImageView);
            return true;
        }
        // Neither icon, drawable nor URI was present; the view is left as it was.
        return false;
    }
}
