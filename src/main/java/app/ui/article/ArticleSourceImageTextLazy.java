package app.ui.article;

import android.view.View;
import android.widget.TextView;

import ktfunctions.Function0;
import ktinternal.Lambda;

import res.ResourceIds;

/**
 * Lazy lookup of the TextView that shows the letter tile when a source has no icon; runs at most
 * once per holder.
 */
final class ArticleSourceImageTextLazy extends Lambda<TextView> implements Function0<TextView> {
    final View view;

     ArticleSourceImageTextLazy(View $view) {
        super(0);
         view = $view;
    }

    @Override
    public final TextView invoke() {
        final View itemView = view;
        return (TextView) itemView.findViewById(ResourceIds.article_source_image_text);
    }
}
