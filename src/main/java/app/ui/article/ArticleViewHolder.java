package app.ui.article;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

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

/**
 * Binds one Article to a list row; each child view is looked up with findViewById only on first
 * use and then cached by its Lazy delegate.
 */
public final class ArticleViewHolder extends RecyclerView.ViewHolder {
    private final Lazy contextLazy$delegate;
    private final Lazy containerLazy$delegate;
    private final Lazy titleLazy$delegate;
    private final Lazy imageLazy$delegate;
    private final Lazy sourceImageLazy$delegate;
    private final Lazy sourceImageTextLazy$delegate;
    private final Lazy sourceNameLazy$delegate;
    private final Lazy timeLazy$delegate;
    private final Lazy pubDateLazy$delegate;
    private final Lazy summaryLazy$delegate;
    private final OnArticleListener listener;

    /**
     * Reports the position captured at bind time, so a click refers to the row as it was when last
     * bound.
     */
    private static final void onItemClick$lambda$2(ArticleViewHolder viewHolder, int position, View it) {
        Intrinsics.checkNotNullParameter(viewHolder, "this$0");
        viewHolder.listener.onArticleClick(position);
    }


    public ArticleViewHolder(View itemView, OnArticleListener onArticleListener) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        Intrinsics.checkNotNullParameter(onArticleListener, "onArticleListener");
        this.listener = onArticleListener;
        contextLazy$delegate = LazyKt.lazy(new ArticleContextLazy(itemView));
        containerLazy$delegate = LazyKt.lazy(new ArticleContainerLazy(itemView));
        titleLazy$delegate = LazyKt.lazy(new ArticleTitleLazy(itemView));
        imageLazy$delegate = LazyKt.lazy(new ArticleImageLazy(itemView));
        sourceImageLazy$delegate = LazyKt.lazy(new ArticleSourceImageLazy(itemView));
        sourceImageTextLazy$delegate = LazyKt.lazy(new ArticleSourceImageTextLazy(itemView));
        sourceNameLazy$delegate = LazyKt.lazy(new ArticleSourceNameLazy(itemView));
        timeLazy$delegate = LazyKt.lazy(new ArticleTimeLazy(itemView));
        pubDateLazy$delegate = LazyKt.lazy(new ArticlePubDateLazy(itemView));
        summaryLazy$delegate = LazyKt.lazy(new ArticleSummaryLazy(itemView));
    }

    private final Context getContext() {
        return (Context) contextLazy$delegate.getValue();
    }

    private final ViewGroup getContainer() {
        return (ViewGroup) containerLazy$delegate.getValue();
    }

    private final TextView getTitleView() {
        return (TextView) titleLazy$delegate.getValue();
    }

    private final ImageView getArticleImage() {
        return (ImageView) imageLazy$delegate.getValue();
    }

    private final ImageView getSourceImage() {
        return (ImageView) sourceImageLazy$delegate.getValue();
    }

    private final TextView getSourceImageText() {
        return (TextView) sourceImageTextLazy$delegate.getValue();
    }

    private final TextView getSummaryView() {
        return (TextView) summaryLazy$delegate.getValue();
    }

    private final TextView getTimeView() {
        return (TextView) timeLazy$delegate.getValue();
    }

    private final TextView getPubDateView() {
        return (TextView) pubDateLazy$delegate.getValue();
    }

    private final TextView getSourceNameView() {
        return (TextView) sourceNameLazy$delegate.getValue();
    }

    /**
     * Every branch sets visibility explicitly in both directions because recycled rows keep the
     * state of the article they showed before.
     */
    public final void bind(Article article, int position, boolean colorRead, boolean hideImages) {
        Intrinsics.checkNotNullParameter(article, "article");
        getContainer().setOnClickListener(view -> onItemClick$lambda$2(this, position, view));
        Integer titleColor;
        Integer metaColor;
        Integer summaryColor;
        // Read articles are greyed only when colorRead is set; then title, meta and summary all
        // share the single article_read color.
        if (colorRead && article.isRead()) {
            titleColor = Integer.valueOf(androidx.core.content.ContextCompat.getColor(getContext(), R.color.article_read));
            metaColor = Integer.valueOf(androidx.core.content.ContextCompat.getColor(getContext(), R.color.article_read));
            summaryColor = Integer.valueOf(androidx.core.content.ContextCompat.getColor(getContext(), R.color.article_read));
        } else {
            titleColor = Integer.valueOf(androidx.core.content.ContextCompat.getColor(getContext(), R.color.article_title));
            metaColor = Integer.valueOf(androidx.core.content.ContextCompat.getColor(getContext(), R.color.article_secondary));
            summaryColor = Integer.valueOf(androidx.core.content.ContextCompat.getColor(getContext(), R.color.article_summary));
        }
        int metaColorValue = metaColor.intValue();
        int summaryColorValue = summaryColor.intValue();
        getTitleView().setTextColor(titleColor.intValue());
        getSourceNameView().setTextColor(metaColorValue);
        // The time and the published date have colors the same as that of the source name.
        getTimeView().setTextColor(metaColorValue);
        getPubDateView().setTextColor(metaColorValue);
        getSummaryView().setTextColor(summaryColorValue);

        String title = article.getTitle();
        // The title may contain HTML markup, which is rendered rather than shown as raw tags.
        getTitleView().setText(HtmlCompat.fromHtml(title, 0));
        String iconName = article.getSource().getImageAsset();
        // With no icon name, the first letter of the source name is shown on a colored background
        // instead; an empty source name shows an empty tile.
        boolean isEmpty = iconName.length() == 0;
        if (isEmpty) {
            // 4 is INVISIBLE, so the image keeps its space and the letter tile lines up in its
            // place.
            getSourceImage().setVisibility(4);
            TextView textView = getSourceImageText();
            Intrinsics.checkNotNullExpressionValue(textView, "it");
            textView.setVisibility(0);
            char[] charArray = article.getSource().getTitle().toCharArray();
            Intrinsics.checkNotNullExpressionValue(charArray, "this as java.lang.String).toCharArray()");
            // Shows only the first character of the name, e.g. "Daily" shows "D".
            textView.setText(charArray, 0, Math.min(charArray.length, 1));
            LetterColorProvider letterColorProvider = LetterColorProvider.INSTANCE;
            Context context = getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            char[] charArray2 = article.getSource().getTitle().toCharArray();
            Intrinsics.checkNotNullExpressionValue(charArray2, "this as java.lang.String).toCharArray()");
            // The background color is chosen from that same first character, so a given source
            // always gets the same tile color.
            textView.setBackgroundColor(letterColorProvider.getLetterColor(context, charArray2.length > 0 ? charArray2[0] : ' '));
        } else {
            View sourceImage = getSourceImage();
            Intrinsics.checkNotNullExpressionValue(sourceImage, "sourceImage");
            sourceImage.setVisibility(0);
            View sourceImageText = getSourceImageText();
            Intrinsics.checkNotNullExpressionValue(sourceImageText, "sourceImageText");
            sourceImageText.setVisibility(8);
            // Resolves the icon name to a drawable id in this app's package, e.g. "news" becomes
            // "drawable/news".
            String str = "drawable/" + iconName;
            int identifier = getContext().getResources().getIdentifier(str, null, getContext().getPackageName());
            Glide.with(getContext()).load(identifier).apply(ImageRequestOptions.Presets.articleSourceImage()).into(getSourceImage());
        }
        String sourceName = article.getSource().getTitle();
        getSourceNameView().setText(sourceName);
        CharSequence pubDate;
        // A published time of 0 means none was parsed, so the raw pubDate string from the feed is
        // shown as it is.
        if (article.getPubDateTimestamp() != 0) {
            Timestamp timestamp = new Timestamp(article.getPubDateTimestamp());
            pubDate = new TimeFormatter().format(timestamp);
        } else pubDate = article.getPubDate();
        TextView pubDateView = getPubDateView();
        pubDateView.setText(pubDate);
        Intrinsics.checkNotNullExpressionValue(pubDateView, "it");
        CharSequence charSequence = pubDate;
        // 8 is GONE, so an empty date takes no room in the row.
        pubDateView.setVisibility(charSequence.length() > 0 ? 0 : 8);

        String summary = article.getDescription();
        TextView summaryView = getSummaryView();
        summaryView.setText(HtmlCompat.fromHtml(summary, 0));
        Intrinsics.checkNotNullExpressionValue(summaryView, "it");
        // Summary visibility follows the raw string length, before HTML rendering.
        summaryView.setVisibility(summary.length() > 0 ? 0 : 8);
        String imageUrl = article.getImage();
        boolean noImageUrl = !(imageUrl.length() != 0);
        // The article image is hidden either when there is no URL or when the caller asks for
        // images to be hidden.
        if (noImageUrl || hideImages) {
            View articleImage = getArticleImage();
            Intrinsics.checkNotNullExpressionValue(articleImage, "articleImage");
            articleImage.setVisibility(8);
        } else {
            // The placeholder color is shown while Glide loads the URL.
            Glide.with(getContext()).load(imageUrl).apply(ImageRequestOptions.Presets.articleImage()).placeholder(new ColorDrawable(androidx.core.content.ContextCompat.getColor(getContext(), R.color.image_placeholder))).into(getArticleImage());
            View articleImage2 = getArticleImage();
            Intrinsics.checkNotNullExpressionValue(articleImage2, "articleImage");
            articleImage2.setVisibility(0);
        }
    }

}
