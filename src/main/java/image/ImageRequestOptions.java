/*
 * Glide options in one place: circle crop for the article screen's source icon, center crop for
 * article images, fit center for source images. Presets names each choice, and the outer method
 * forwards to one of them.
 */
package image;

import com.bumptech.glide.request.RequestOptions;

/**
 * Glide options for source icons, article images and ad artwork.
 */
public final class ImageRequestOptions {

    private ImageRequestOptions() {
    }

    /** The source icon on the article screen. */
    public static RequestOptions sourceImageOptions() {
        // Forwards to the circle-crop preset.
        return Presets.articleSourceImage();
    }

    public static final class Presets {

        private Presets() {
        }

        public static RequestOptions centerCropTransform() {
            return RequestOptions.centerCropTransform();
        }

        /**
         * Same transform as centerCropTransform, kept under its own name.
         */
        public static RequestOptions articleImage() {
            return RequestOptions.centerCropTransform();
        }

        public static RequestOptions articleSourceImage() {
            return RequestOptions.circleCropTransform();
        }

        public static RequestOptions sourceImage() {
            return RequestOptions.fitCenterTransform();
        }
    }
}
