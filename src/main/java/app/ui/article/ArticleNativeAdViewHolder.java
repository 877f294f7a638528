package app.ui.article;

import android.view.View;

/**
 * A native ad row laid out like an article row.
 */
public final class ArticleViewHolder2 extends NativeAdViewHolder {

    public ArticleViewHolder2(View view) {
        super(view);
    }
}
