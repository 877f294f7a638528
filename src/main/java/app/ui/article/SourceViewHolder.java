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

/**
 * Binds one Source to a list row, showing its icon if a drawable exists, otherwise a colored
 * first-letter tile.
 */
public final class SourceViewHolder extends RecyclerView.ViewHolder  {
    private final Lazy contextLazy$delegate;
    private final Lazy textLazy$delegate;
    private final Lazy imageLazy$delegate;
    private final Lazy titleLazy$delegate;
    private final Lazy containerLazy$delegate;
    private final SourceItemListener listener;

    /**
     * Passes the bound Source itself, not a position, so the click stays correct even if the list
     * shifts.
     */
    private static final void onItemClick$lambda$2(SourceViewHolder viewHolder, Source iSource, View it) {
        Intrinsics.checkNotNullParameter(viewHolder, "this$0");
        Intrinsics.checkNotNullParameter(iSource, "$iSource");
        viewHolder.listener.onSourceClick(iSource);
        return;
    }


    public SourceViewHolder(View itemView, SourceItemListener onSourceListener) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        Intrinsics.checkNotNullParameter(onSourceListener, "onSourceListener");
        this.listener = onSourceListener;
        this.contextLazy$delegate = LazyKt.lazy(new SourceContextLazy(itemView));
        this.containerLazy$delegate = LazyKt.lazy(new SourceContainerLazy(itemView));
        this.imageLazy$delegate = LazyKt.lazy(new SourceImageLazy(itemView));
        this.textLazy$delegate = LazyKt.lazy(new SourceTextLazy(itemView));
        this.titleLazy$delegate = LazyKt.lazy(new SourceTitleLazy(itemView));
    }

    private final Context getContext() {
        return (Context) this.contextLazy$delegate.getValue();
    }

    private final ViewGroup getContainer() {
        return (ViewGroup) this.containerLazy$delegate.getValue();
    }

    private final TextView getTitleView() {
        return (TextView) this.titleLazy$delegate.getValue();
    }

    private final ImageView getImageView() {
        return (ImageView) this.imageLazy$delegate.getValue();
    }

    private final TextView getTextView() {
        return (TextView) this.textLazy$delegate.getValue();
    }

    public final void bind(Source iSource) {
        Intrinsics.checkNotNullParameter(iSource, "iSource");
        View.OnClickListener onItemClick = view -> onItemClick$lambda$2(this, iSource, view);
        getContainer().setOnClickListener(onItemClick);
        String name = iSource.getTitle();
        getTitleView().setText(name);
        String str = "drawable/" + iSource.getImageAsset();
        // getIdentifier returns 0 when no drawable with that name exists, which selects the
        // letter-tile branch below.
        int identifier = getContext().getResources().getIdentifier(str, "drawable", getContext().getPackageName());
        if (identifier != 0) {
            getImageView().setVisibility(0);
            getTextView().setVisibility(8);
            Glide.with(getContext()).load(identifier).apply(ImageRequestOptions.Presets.sourceImage()).into(getImageView());
        } else {
            // The image is GONE here, not INVISIBLE, so the letter tile takes its place in the
            // layout.
            getImageView().setVisibility(8);
            TextView textView = getTextView();
            textView.setVisibility(0);
            // Only the first character is shown; an empty source name shows an empty tile.
            char[] charArray = name.toCharArray();
            Intrinsics.checkNotNullExpressionValue(charArray, "this as java.lang.String).toCharArray()");
            textView.setText(charArray, 0, Math.min(charArray.length, 1));
            LetterColorProvider letterColorProvider = LetterColorProvider.INSTANCE;
            Context context = getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            char[] charArray2 = name.toCharArray();
            Intrinsics.checkNotNullExpressionValue(charArray2, "this as java.lang.String).toCharArray()");
            // The tile color comes from the first letter, so the same source always gets the same
            // color.
            textView.setBackgroundColor(letterColorProvider.getLetterColor(context, charArray2.length > 0 ? charArray2[0] : ' '));
        }
    }
}
