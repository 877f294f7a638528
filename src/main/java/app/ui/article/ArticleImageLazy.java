/*
 * Deferred findViewById for the article image in a row view; ArticleViewHolder wraps it in
 * LazyKt.lazy so the lookup runs only on first access.
 */
package app.ui.article;

import android.view.View;
import android.widget.ImageView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.pritatra.newslibrary.R;

final class ArticleImageLazy extends Lambda<ImageView> implements Function0<ImageView> {
    final View view;

    ArticleImageLazy(View view) {
        super(0);
        this.view = view;
    }

    @Override
    public final ImageView invoke() {
        return view.findViewById(R.id.article_image);
    }
}
