/*
 * Drives a home-screen widget that lists articles. updateWidget rebuilds the full RemoteViews for
 * one widget: the list is bound to ArticlesWidgetRemoteViewsService, row taps share one broadcast
 * template, and the refresh button broadcasts back to this provider. A refresh switches the widget
 * to LOADING and asks the system to reload the list; the service broadcasts FINISH_REFRESH_ACTION
 * when its reload is done, which restores NORMAL. Row taps arrive as OPEN_ARTICLE_ACTION and are
 * forwarded to HomeActivity with the row's extras.
 */
package com.pritatra.newslibrary.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.RemoteViews;

import com.pritatra.newslibrary.ui.home.HomeActivity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import com.pritatra.newslibrary.R;

public final class ArticlesWidgetProvider extends AppWidgetProvider {

    /**
     * Declares nothing but constructors; it serves only as a shared instance.
     */
    public static final ArticlesWidgetProvider.Companion Companion = new ArticlesWidgetProvider.Companion((DefaultConstructorMarker)null);

    // FLAG_MUTABLE | FLAG_UPDATE_CURRENT on Android 12 and later, FLAG_UPDATE_CURRENT before
    private final int getPendingIntentFlags() {
        // Android 12 requires an explicit mutability flag; the row template takes fill-in extras.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE : PendingIntent.FLAG_UPDATE_CURRENT;
    }

    /**
     * Sends a complete view set each time, so the list binding and every click handler are
     * re-applied along with the given state.
     */
    private final void updateWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId, ArticlesWidgetProvider.WidgetState widgetState) {
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_articles);
        Intent serviceIntent = new Intent(context, ArticlesWidgetRemoteViewsService.class);
        serviceIntent.putExtra("appWidgetId", appWidgetId);
        // The system ignores extras when comparing intents, so encoding the whole intent, widget
        // id included, into its data URI keeps each widget's adapter binding distinct.
        serviceIntent.setData(Uri.parse(serviceIntent.toUri(Intent.URI_INTENT_SCHEME)));
        int viewId = R.id.widget_list;
        views.setRemoteAdapter(viewId, serviceIntent);
        views.setEmptyView(viewId, R.id.widget_empty);
        Intent openArticleActionIntent = new Intent(context, ArticlesWidgetProvider.class);
        openArticleActionIntent.setAction("OPEN_ARTICLE_ACTION");
        openArticleActionIntent.setData(Uri.parse(openArticleActionIntent.toUri(Intent.URI_INTENT_SCHEME)));
        // Every broadcast here uses request code 0; they are told apart by their data URI, and
        // FLAG_UPDATE_CURRENT replaces the extras of a matching pending intent.
        PendingIntent openArticleActionPendingIntent = PendingIntent.getBroadcast(context, 0, openArticleActionIntent, this.getPendingIntentFlags());
        // Each row adds its own fill-in intent, whose extras are merged into this broadcast when
        // the row is tapped.
        views.setPendingIntentTemplate(viewId, openArticleActionPendingIntent);
        Intent refreshActionIntent = new Intent(context, ArticlesWidgetProvider.class);
        refreshActionIntent.setAction("REFRESH_ACTION");
        refreshActionIntent.putExtra("appWidgetId", appWidgetId);
        // The id is in the data as well as the extra, so two widgets get separate refresh pending
        // intents instead of sharing the last one created.
        refreshActionIntent.setData(Uri.parse(refreshActionIntent.toUri(Intent.URI_INTENT_SCHEME)));
        PendingIntent refreshActionPendingIntent = PendingIntent.getBroadcast(context, 0, refreshActionIntent, this.getPendingIntentFlags());
        int refreshButtonViewId = R.id.widget_refresh;
        views.setOnClickPendingIntent(refreshButtonViewId, refreshActionPendingIntent);
        // Loading hides the refresh button and shows the progress view.
        switch(widgetState) {
            case NORMAL:
                views.setViewVisibility(refreshButtonViewId, View.VISIBLE);
                views.setViewVisibility(R.id.widget_progress, View.GONE);

                break;
            case LOADING:
                views.setViewVisibility(refreshButtonViewId, View.GONE);
                views.setViewVisibility(R.id.widget_progress, View.VISIBLE);

        }

        appWidgetManager.updateAppWidget(appWidgetId, views);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action=intent.getAction();
        if (action != null) {
            switch(action) {
                case "OPEN_ARTICLE_ACTION":
                    // These extras come from the tapped row's fill-in intent: the article id and
                    // the source name.
                    Bundle intentExtras = intent.getExtras();
                    if (intentExtras != null) {
                        Intent openApplicationFromWidgetIntent = new Intent(context, HomeActivity.class);
                        openApplicationFromWidgetIntent.setAction("OPEN_APPLICATION_FROM_WIDGET_ACTION");
                        openApplicationFromWidgetIntent.putExtras(intentExtras);
                        // NEW_TASK is required to start an activity from a receiver's context;
                        // CLEAR_TASK makes HomeActivity the root of a fresh task.
                        openApplicationFromWidgetIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        context.startActivity(openApplicationFromWidgetIntent);
                    }
                    break;
                case "REFRESH_ACTION":
                    AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
                    // A missing id falls back to 1.
                    int appWidgetId = intent.getIntExtra("appWidgetId", 1);
                    this.updateWidget(context, appWidgetManager, appWidgetId, ArticlesWidgetProvider.WidgetState.LOADING);
                    // Makes the service factory run onDataSetChanged, which ends by sending
                    // FINISH_REFRESH_ACTION back here.
                    appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.widget_list);
                    break;
                case "FINISH_REFRESH_ACTION":
                    appWidgetManager = AppWidgetManager.getInstance(context);
                    appWidgetId = intent.getIntExtra("appWidgetId", 1);
                    this.updateWidget(context, appWidgetManager, appWidgetId, ArticlesWidgetProvider.WidgetState.NORMAL);
            }
        }

        // Called for every action so the standard widget broadcasts still reach onUpdate and the
        // other callbacks; the base class does not act on the custom actions.
        super.onReceive(context, intent);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        int count = appWidgetIds.length;

        for(int index = 0; index < count; ++index) {
            int appWidgetId = appWidgetIds[index];
            // Each widget is drawn in NORMAL state, with the refresh button visible and the
            // progress view hidden.
            this.updateWidget(context, appWidgetManager, appWidgetId, ArticlesWidgetProvider.WidgetState.NORMAL);
        }

        super.onUpdate(context, appWidgetManager, appWidgetIds);
    }

    private static enum WidgetState {
        NORMAL,
        LOADING;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
