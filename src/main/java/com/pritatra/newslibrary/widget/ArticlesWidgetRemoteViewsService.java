/*
 * Feeds the widget's article list. Injection fills the two public repository fields, and
 * onGetViewFactory passes them, with the application context and the widget's intent, to a new
 * factory. The factory reloads all articles in onDataSetChanged by building one request per source
 * and replacing its list, then broadcasts FINISH_REFRESH_ACTION so the provider leaves the loading
 * state. getViewAt renders one row, loads its image synchronously and attaches a fill-in intent
 * for the provider's OPEN_ARTICLE_ACTION template.
 */
package com.pritatra.newslibrary.widget;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.text.HtmlCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.FutureTarget;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import article.repository.ArticleRepository;
import util.AppUtils;
import time.TimeFormatter;
import kotlin.collections.CollectionsKt;
import feed.model.Article;
import feed.model.ArticleRequest;
import feed.model.Source;
import feed.model.SourceEndpoint;
import com.pritatra.newslibrary.R;
import app.repository.extended.SourceExtendedRepository;

public final class ArticlesWidgetRemoteViewsService extends ArticlesWidgetServiceBase {
    /**
     * Public so ArticlesWidgetServiceFields can assign it; null until the base class's onCreate
     * has injected it.
     */
    public SourceExtendedRepository sourceExtendedRepository;

    public ArticleRepository articleRepository;

    public final ArticleRepository getArticleRepository() {
        return this.articleRepository;
    }

    public final SourceExtendedRepository getSourceExtendedRepository() {
        return this.sourceExtendedRepository;
    }

    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        Application application = this.getApplication();
        // The factory keeps the application context for image loading and broadcasts; that context
        // lives as long as the app, not just this service.
        return new ArticlesWidgetRemoteViewsService.ArticlesRemoteViewsFactory(application, intent, getSourceExtendedRepository(), getArticleRepository());
    }

    public static final class ArticlesRemoteViewsFactory implements RemoteViewsFactory {
        private final Context context;
        private final SourceExtendedRepository sourceRepository;
        private final ArticleRepository articleRepository;
        private final int appWidgetId;
        private final ArrayList<Article> articles;

        @Override
        public void onCreate() {
        }

        @Override
        public boolean hasStableIds() {
            return true;
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public long getItemId(int position) {
            // The article id serves as the row id, consistent with hasStableIds returning true.
            return this.articles.get(position).getId();
        }

        @Override
        public RemoteViews getLoadingView() {
            // Null lets the widget host show its default loading view.
            return null;
        }

        @Override
        public int getCount() {
            return this.articles.size();
        }

        @Override
        public void onDataSetChanged() {
            // Runs off the main thread, so the blocking repository call below is allowed here.
            Iterable sources = (Iterable)this.sourceRepository.getSources();
            Collection requestCollection = (Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault(sources, 10)));
            Iterator iterator = sources.iterator();

            // one request per source, using its first endpoint
            while(iterator.hasNext()) {
                Object item = iterator.next();
                Source source = (Source)item;
                // Assumes every source has at least one endpoint, since an empty list throws here;
                // only the first endpoint is fetched.
                SourceEndpoint endpoint = (SourceEndpoint)source.getEndpoints().get(0);
                ArticleRequest request = new ArticleRequest(source, endpoint);
                requestCollection.add(request);
            }

            List requests = CollectionsKt.toList((Iterable)requestCollection);
            List newArticles = this.articleRepository.getArticles(requests);
            // Clearing before adding means an empty result leaves the list empty, so the
            // provider's empty view shows.
            this.articles.clear();
            this.articles.addAll((Collection)newArticles);
            // Sent after every reload, whatever triggered it, so the provider redraws this widget
            // in NORMAL state.
            Intent refreshFinishedIntent = new Intent(this.context, ArticlesWidgetProvider.class);
            refreshFinishedIntent.setAction("FINISH_REFRESH_ACTION");
            refreshFinishedIntent.putExtra("appWidgetId", this.appWidgetId);
            this.context.sendBroadcast(refreshFinishedIntent);
        }

        @Override
        public void onDestroy() {
        }

        @Override
        public RemoteViews getViewAt(int position) {
            RemoteViews rv = new RemoteViews(this.context.getPackageName(), R.layout.widget_article_item);
            // An out-of-range position returns the bare row layout with nothing filled in.
            if (position >= 0 & position <= this.articles.size() - 1) {
                Article article = this.articles.get(position);
                rv.setTextViewText(R.id.article_title, HtmlCompat.fromHtml(article.getTitle(), HtmlCompat.FROM_HTML_MODE_LEGACY));
                rv.setTextViewText(R.id.article_source, article.getSource().getTitle());
                String pubDate = "";
                // With a zero timestamp, the article's raw date string is shown instead of a
                // formatted time.
                if (article.getPubDateTimestamp() != 0L) {
                    Timestamp timeStamp = new Timestamp(article.getPubDateTimestamp());
                    TimeFormatter dateFormatter = new TimeFormatter();
                    pubDate = dateFormatter.format(timeStamp);
                } else {
                    pubDate = article.getPubDate();
                }

                rv.setTextViewText(R.id.article_date, pubDate);
                int imageViewResId = R.id.article_image;
                // Hidden first and shown only once a bitmap loads, so a skipped or failed load
                // leaves no empty frame.
                rv.setViewVisibility(imageViewResId, View.GONE);
                if (article.getImage().length() > 0 && !AppUtils.INSTANCE.isImageLoadingDisabled(this.context)) {
                    try {
                        RequestBuilder builder = Glide.with(this.context).asBitmap().load(article.getImage());
                        FutureTarget target = builder.submit();
                        // get() blocks until Glide finishes; getViewAt runs off the main thread,
                        // where waiting is allowed.
                        Bitmap image = (Bitmap)target.get();
                        if (image != null) {
                            rv.setViewVisibility(imageViewResId, View.VISIBLE);
                            rv.setImageViewBitmap(imageViewResId, image);
                        }
                    } catch (Exception ignored) {
                        // the item is shown without an image
                    }
                }

                Bundle rvExtras = new Bundle();
                rvExtras.putLong("INTENT_ARTICLE_ID", article.getId());
                rvExtras.putString("INTENT_SOURCE_NAME", article.getSource().getTitle());
                Intent fillInIntent = new Intent();
                fillInIntent.setAction("OPEN_ARTICLE_ACTION");
                fillInIntent.putExtras(rvExtras);
                // Merged into the provider's pending-intent template on tap; the provider forwards
                // these extras to HomeActivity.
                rv.setOnClickFillInIntent(R.id.article_container, fillInIntent);
            }

            return rv;
        }

        public ArticlesRemoteViewsFactory(Context context, Intent intent, SourceExtendedRepository sourceExtendedRepository, ArticleRepository articleRepository) {
            super();
            this.context = context;
            this.sourceRepository = sourceExtendedRepository;
            this.articleRepository = articleRepository;
            // Same key and fallback of 1 as the provider, so FINISH_REFRESH_ACTION names the
            // widget that asked for data.
            this.appWidgetId = intent.getIntExtra("appWidgetId", 1);
            this.articles = new ArrayList<>();
        }
    }
}
