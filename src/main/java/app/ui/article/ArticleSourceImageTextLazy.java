/*
 * Deferred findViewById for the text view that shows the source's letter tile; ArticleViewHolder
 * wraps it in LazyKt.lazy so the lookup runs once, when first used.
 */
package app.ui.article;

import android.view.View;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.pritatra.newslibrary.R;

final class ArticleSourceImageTextLazy extends Lambda<TextView> implements Function0<TextView> {
    final View view;

    ArticleSourceImageTextLazy(View view) {
        super(0);
        this.view = view;
    }

    @Override
    public final TextView invoke() {
        return view.findViewById(R.id.article_source_image_text);
    }
}
