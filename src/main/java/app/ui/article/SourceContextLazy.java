/*
 * Deferred read of the source row view's Context, wrapped by SourceViewHolder in LazyKt.lazy so it
 * is fetched once and cached.
 */
package app.ui.article;

import android.content.Context;
import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class SourceContextLazy extends Lambda<Context> implements Function0<Context> {
    final View view;

    SourceContextLazy(View view) {
        super(0);
        this.view = view;
    }

    @Override
    public final Context invoke() {
        return view.getContext();
    }
}
