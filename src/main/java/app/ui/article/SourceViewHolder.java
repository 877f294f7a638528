/*
 * Binds one Source to a list row and passes the tapped Source to SourceItemListener. Views are
 * looked up lazily on first use and cached for the holder's lifetime. bind sets the title, then
 * shows the named drawable through Glide if that resource exists, or else a first-letter tile
 * colored by LetterColorProvider.
 */
package app.ui.article;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import image.ImageRequestOptions;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;

import listener.SourceItemListener;

import feed.model.Source;

import app.util.LetterColorProvider;

public final class SourceViewHolder extends RecyclerView.ViewHolder  {
    private final Lazy contextLazy;
    private final Lazy textLazy;
    private final Lazy imageLazy;
    private final Lazy titleLazy;
    private final Lazy containerLazy;
    private final SourceItemListener listener;

    /**
     * Hands back the Source object captured by bind, so a tap reports the source this row last
     * showed.
     */
    private static final void onItemClick(SourceViewHolder viewHolder, Source source, View it) {
        Intrinsics.checkNotNullParameter(viewHolder, "this$0");
        Intrinsics.checkNotNullParameter(source, "$source");
        viewHolder.listener.onSourceClick(source);
    }


    public SourceViewHolder(View itemView, SourceItemListener onSourceListener) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        Intrinsics.checkNotNullParameter(onSourceListener, "onSourceListener");
        this.listener = onSourceListener;
        this.contextLazy = LazyKt.lazy(new SourceContextLazy(itemView));
        this.containerLazy = LazyKt.lazy(new SourceContainerLazy(itemView));
        this.imageLazy = LazyKt.lazy(new SourceImageLazy(itemView));
        this.textLazy = LazyKt.lazy(new SourceTextLazy(itemView));
        this.titleLazy = LazyKt.lazy(new SourceTitleLazy(itemView));
    }

    private final Context getContext() {
        return (Context) this.contextLazy.getValue();
    }

    private final ViewGroup getContainer() {
        return (ViewGroup) this.containerLazy.getValue();
    }

    private final TextView getTitleView() {
        return (TextView) this.titleLazy.getValue();
    }

    private final ImageView getImageView() {
        return (ImageView) this.imageLazy.getValue();
    }

    private final TextView getTextView() {
        return (TextView) this.textLazy.getValue();
    }

    public final void bind(Source source) {
        Intrinsics.checkNotNullParameter(source, "source");
        // Replacing the listener on every bind keeps a recycled row from reporting an earlier
        // source.
        getContainer().setOnClickListener(view -> onItemClick(this, source, view));
        String name = source.getTitle();
        getTitleView().setText(name);
        // getIdentifier returns 0 when no drawable of that name exists in the app package, which
        // selects the letter tile below.
        int drawableId = getContext().getResources().getIdentifier("drawable/" + source.getImageAsset(), "drawable", getContext().getPackageName());
        if (drawableId != 0) {
            // Both views get an explicit visibility on each branch, so a recycled row never shows
            // the icon and the tile together.
            getImageView().setVisibility(View.VISIBLE);
            getTextView().setVisibility(View.GONE);
            Glide.with(getContext()).load(drawableId).apply(ImageRequestOptions.Presets.sourceImage()).into(getImageView());
        } else {
            getImageView().setVisibility(View.GONE);
            TextView textView = getTextView();
            textView.setVisibility(View.VISIBLE);
            // Only the first character is shown; an empty source name shows an empty tile.
            char[] charArray = name.toCharArray();
            textView.setText(charArray, 0, Math.min(charArray.length, 1));
            // The color is keyed by the first character, with a space standing in for an empty
            // name; a name "News" gives an "N" tile.
            textView.setBackgroundColor(LetterColorProvider.INSTANCE.getLetterColor(getContext(), charArray.length > 0 ? charArray[0] : ' '));
        }
    }
}
