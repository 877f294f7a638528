package app.ui.article;

import android.view.View;

/**
 * A native ad row laid out like an article row.
 */
public final class ArticleNativeAdViewHolder extends NativeAdViewHolder {

    /**
     * Adds nothing to NativeAdViewHolder; the view passed in decides the row's layout.
     */
    public ArticleNativeAdViewHolder(View view) {
        super(view);
    }
}
