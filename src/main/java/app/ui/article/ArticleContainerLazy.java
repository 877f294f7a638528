/*
 * Deferred findViewById for the article container inside a row view; ArticleViewHolder wraps it in
 * LazyKt.lazy, so the lookup runs once, on first use.
 */
package app.ui.article;

import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.pritatra.newslibrary.R;

final class ArticleContainerLazy extends Lambda<ViewGroup> implements Function0<ViewGroup> {
    final View view;

    ArticleContainerLazy(View view) {
        super(0);
        this.view = view;
    }

    @Override
    public final ViewGroup invoke() {
        return view.findViewById(R.id.article_container);
    }
}
