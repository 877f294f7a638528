/*
 * Deferred findViewById for the source row's letter-tile text view; SourceViewHolder wraps it in
 * LazyKt.lazy so it is looked up once.
 */
package app.ui.article;

import android.view.View;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.pritatra.newslibrary.R;

final class SourceTextLazy extends Lambda<TextView> implements Function0<TextView> {
    final View view;

    SourceTextLazy(View view) {
        super(0);
        this.view = view;
    }

    @Override
    public final TextView invoke() {
        return view.findViewById(R.id.source_text);
    }
}
