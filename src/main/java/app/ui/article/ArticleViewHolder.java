/*
 * Binds one Article to a list row and reports taps back through OnArticleListener. Each child view
 * is found through a lazy lookup on first use and then reused, since RecyclerView hands the same
 * holder to different rows. bind sets text colors by read state, renders title and summary as
 * HTML, shows either a source icon or a first-letter tile, formats the publication date, and loads
 * or hides the article image with Glide. Callers must call bind after construction and again for
 * each new article.
 */
package app.ui.article;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import image.ImageRequestOptions;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;

import java.sql.Timestamp;

import listener.OnArticleListener;

import feed.model.Article;

import com.pritatra.newslibrary.R;

import time.TimeFormatter;

import app.util.LetterColorProvider;

public final class ArticleViewHolder extends RecyclerView.ViewHolder {
    /**
     * Each Lazy holds a view lookup that has not run yet; the first getValue runs it, and later
     * calls return the cached view.
     */
    private final Lazy contextLazy;
    private final Lazy containerLazy;
    private final Lazy titleLazy;
    private final Lazy imageLazy;
    private final Lazy sourceImageLazy;
    private final Lazy sourceImageTextLazy;
    private final Lazy sourceNameLazy;
    private final Lazy timeLazy;
    private final Lazy pubDateLazy;
    private final Lazy summaryLazy;
    private final OnArticleListener listener;

    /**
     * Reports the position captured when bind ran, not one looked up at click time, so it matches
     * this holder's last bind.
     */
    private static final void onItemClick(ArticleViewHolder viewHolder, int position, View it) {
        Intrinsics.checkNotNullParameter(viewHolder, "this$0");
        viewHolder.listener.onArticleClick(position);
    }


    /**
     * No view lookups run here; they wait for the first getter call.
     */
    public ArticleViewHolder(View itemView, OnArticleListener onArticleListener) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        Intrinsics.checkNotNullParameter(onArticleListener, "onArticleListener");
        this.listener = onArticleListener;
        contextLazy = LazyKt.lazy(new ArticleContextLazy(itemView));
        containerLazy = LazyKt.lazy(new ArticleContainerLazy(itemView));
        titleLazy = LazyKt.lazy(new ArticleTitleLazy(itemView));
        imageLazy = LazyKt.lazy(new ArticleImageLazy(itemView));
        sourceImageLazy = LazyKt.lazy(new ArticleSourceImageLazy(itemView));
        sourceImageTextLazy = LazyKt.lazy(new ArticleSourceImageTextLazy(itemView));
        sourceNameLazy = LazyKt.lazy(new ArticleSourceNameLazy(itemView));
        timeLazy = LazyKt.lazy(new ArticleTimeLazy(itemView));
        pubDateLazy = LazyKt.lazy(new ArticlePubDateLazy(itemView));
        summaryLazy = LazyKt.lazy(new ArticleSummaryLazy(itemView));
    }

    /**
     * The Lazy fields are untyped, so every getter casts the cached value to the view type it
     * expects.
     */
    private final Context getContext() {
        return (Context) contextLazy.getValue();
    }

    private final ViewGroup getContainer() {
        return (ViewGroup) containerLazy.getValue();
    }

    private final TextView getTitleView() {
        return (TextView) titleLazy.getValue();
    }

    private final ImageView getArticleImage() {
        return (ImageView) imageLazy.getValue();
    }

    private final ImageView getSourceImage() {
        return (ImageView) sourceImageLazy.getValue();
    }

    private final TextView getSourceImageText() {
        return (TextView) sourceImageTextLazy.getValue();
    }

    private final TextView getSummaryView() {
        return (TextView) summaryLazy.getValue();
    }

    private final TextView getTimeView() {
        return (TextView) timeLazy.getValue();
    }

    private final TextView getPubDateView() {
        return (TextView) pubDateLazy.getValue();
    }

    private final TextView getSourceNameView() {
        return (TextView) sourceNameLazy.getValue();
    }

    /**
     * Colors and visibilities are set on both branches of each choice, because a recycled holder
     * keeps whatever the previous article left on its views.
     */
    public final void bind(Article article, int position, boolean colorRead, boolean hideImages) {
        Intrinsics.checkNotNullParameter(article, "article");
        // The listener is replaced on each bind, so taps always report the most recent position.
        getContainer().setOnClickListener(view -> onItemClick(this, position, view));
        int titleColor;
        int metaColor;
        int summaryColor;
        // Read styling applies only when colorRead is true and the article is read; then title,
        // meta and summary share one read color, otherwise each gets its own.
        if (colorRead && article.isRead()) {
            titleColor = ContextCompat.getColor(getContext(), R.color.article_read);
            metaColor = ContextCompat.getColor(getContext(), R.color.article_read);
            summaryColor = ContextCompat.getColor(getContext(), R.color.article_read);
        } else {
            titleColor = ContextCompat.getColor(getContext(), R.color.article_title);
            metaColor = ContextCompat.getColor(getContext(), R.color.article_secondary);
            summaryColor = ContextCompat.getColor(getContext(), R.color.article_summary);
        }
        getTitleView().setTextColor(titleColor);
        getSourceNameView().setTextColor(metaColor);
        // The time and the published date have colors the same as that of the source name.
        getTimeView().setTextColor(metaColor);
        getPubDateView().setTextColor(metaColor);
        getSummaryView().setTextColor(summaryColor);

        String title = article.getTitle();
        // Legacy HTML mode turns tags and entities in the feed title into styled text instead of
        // showing them raw.
        getTitleView().setText(HtmlCompat.fromHtml(title, HtmlCompat.FROM_HTML_MODE_LEGACY));
        String iconName = article.getSource().getImageAsset();
        // With no icon name, the first letter of the source name is shown on a colored background
        // instead; an empty source name shows an empty tile.
        if (iconName.length() == 0) {
            // INVISIBLE, so the image keeps its space and the letter tile lines up in its place.
            getSourceImage().setVisibility(View.INVISIBLE);
            TextView textView = getSourceImageText();
            textView.setVisibility(View.VISIBLE);
            // For a source titled "Daily" the tile shows "D"; Math.min keeps the length at zero
            // for an empty title.
            char[] charArray = article.getSource().getTitle().toCharArray();
            textView.setText(charArray, 0, Math.min(charArray.length, 1));
            // The tile color is picked from the first character, with a space used when the title
            // is empty.
            textView.setBackgroundColor(LetterColorProvider.INSTANCE.getLetterColor(getContext(), charArray.length > 0 ? charArray[0] : ' '));
        } else {
            getSourceImage().setVisibility(View.VISIBLE);
            getSourceImageText().setVisibility(View.GONE);
            // The resource type is given inside the name, so an icon name "abc" resolves to the
            // drawable named abc in the app package.
            int drawableId = getContext().getResources().getIdentifier("drawable/" + iconName, null, getContext().getPackageName());
            Glide.with(getContext()).load(drawableId).apply(ImageRequestOptions.Presets.articleSourceImage()).into(getSourceImage());
        }
        String sourceName = article.getSource().getTitle();
        getSourceNameView().setText(sourceName);
        CharSequence pubDate;
        // A nonzero timestamp is treated as epoch milliseconds and formatted by TimeFormatter;
        // zero falls back to the stored pubDate string unchanged.
        if (article.getPubDateTimestamp() != 0) {
            Timestamp timestamp = new Timestamp(article.getPubDateTimestamp());
            pubDate = new TimeFormatter().format(timestamp);
        } else pubDate = article.getPubDate();
        TextView pubDateView = getPubDateView();
        pubDateView.setText(pubDate);
        // GONE, so an empty date takes no room in the row.
        pubDateView.setVisibility(pubDate.length() > 0 ? View.VISIBLE : View.GONE);

        String summary = article.getDescription();
        TextView summaryView = getSummaryView();
        summaryView.setText(HtmlCompat.fromHtml(summary, HtmlCompat.FROM_HTML_MODE_LEGACY));
        // The check runs on the raw summary string, not on the parsed HTML, so only an empty
        // source string hides the view.
        summaryView.setVisibility(summary.length() > 0 ? View.VISIBLE : View.GONE);
        String imageUrl = article.getImage();
        // hideImages hides the image even when a URL exists; an empty URL hides it as well.
        if (imageUrl.length() == 0 || hideImages) {
            getArticleImage().setVisibility(View.GONE);
        } else {
            // The placeholder color fills the view while Glide loads the URL.
            Glide.with(getContext()).load(imageUrl).apply(ImageRequestOptions.Presets.articleImage()).placeholder(new ColorDrawable(ContextCompat.getColor(getContext(), R.color.image_placeholder))).into(getArticleImage());
            getArticleImage().setVisibility(View.VISIBLE);
        }
    }

}
