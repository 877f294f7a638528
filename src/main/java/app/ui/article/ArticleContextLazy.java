/*
 * Deferred read of the row view's Context, wrapped by ArticleViewHolder in LazyKt.lazy so it is
 * fetched once and then cached.
 */
package app.ui.article;

import android.content.Context;
import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ArticleContextLazy extends Lambda<Context> implements Function0<Context> {
    final View view;

    ArticleContextLazy(View view) {
        super(0);
        this.view = view;
    }

    @Override
    public final Context invoke() {
        return view.getContext();
    }
}
