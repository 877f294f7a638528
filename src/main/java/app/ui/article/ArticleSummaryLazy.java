/*
 * Deferred findViewById for the summary text view in an article row; ArticleViewHolder wraps it in
 * LazyKt.lazy so the lookup runs only on first access.
 */
package app.ui.article;

import android.view.View;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.pritatra.newslibrary.R;

final class ArticleSummaryLazy extends Lambda<TextView> implements Function0<TextView> {
    final View view;

    ArticleSummaryLazy(View view) {
        super(0);
        this.view = view;
    }

    @Override
    public final TextView invoke() {
        return view.findViewById(R.id.article_summary);
    }
}
