package app.ui.article;

import android.view.View;
import android.widget.ImageView;

import ktfunctions.Function0;
import ktinternal.Lambda;

import res.ResourceIds;

/**
 * Lazy lookup of the source icon ImageView inside the row view; runs at most once per holder
 * through its Lazy.
 */
final class ArticleSourceImageLazy extends Lambda<ImageView> implements Function0<ImageView> {
    final View view;

     ArticleSourceImageLazy(View $view) {
        super(0);
         view = $view;
    }

    @Override
    public final ImageView invoke() {
        final View itemView = view;
        return (ImageView) itemView.findViewById(ResourceIds.article_source_image);
    }
}
