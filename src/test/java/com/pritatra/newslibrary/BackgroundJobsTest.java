/*
 * Runs three pieces that start outside the home screen: the articles widget, the push message
 * service and the article janitor. The widget test feeds one mock feed into the database and
 * drives the provider with its broadcast actions and the remote views factory. It then follows an
 * open-article tap through HomeActivity to the article screen. The push test hands RemoteMessage
 * objects to the messaging service and inspects the posted notifications. The janitor test stores
 * an old and a recent article, sets the retention preference and runs the worker made by the app's
 * own factory.
 */
package com.pritatra.newslibrary;

import static com.pritatra.newslibrary.ReaderJobsTest.onBackground;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RemoteViewsService;
import android.widget.TextView;

import androidx.preference.PreferenceManager;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.google.firebase.messaging.RemoteMessage;
import com.pritatra.newslibrary.service.MessagingService;
import com.pritatra.newslibrary.ui.articleview.ArticleViewActivity;
import com.pritatra.newslibrary.ui.home.HomeActivity;
import com.pritatra.newslibrary.widget.ArticlesWidgetProvider;
import com.pritatra.newslibrary.widget.ArticlesWidgetRemoteViewsService;
import com.pritatra.newslibrary.work.JanitorWorker;
import com.pritatra.osterreichzeitung.App;

import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import app.entity.ArticleEntity;
import app.entity.SourceEndpointEntity;
import app.entity.SourceEntity;
import app.module.DatabaseModule;
import com.pritatra.newslibrary.data.db.AppDatabase;
import data.article.DataLayerTest;
import feed.model.SourceEndpoint;

/** The widget, the push message and the article janitor, each from its own start. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundJobsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Every database call here goes through onBackground, so database access stays off the test
     * thread.
     */
    private static AppDatabase db() throws Exception {
        return onBackground(() -> new DatabaseModule().provideAppDatabase(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void widgetShowsArticlesRefreshesAndOpensThem() throws Exception {
        MockWebServer server = new MockWebServer();
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        // Only one response is queued, so the feed can be fetched only once; the refresh below
        // consumes it.
        server.enqueue(new MockResponse().setBody(DataLayerTest.FEED));
        AppDatabase db = db();
        onBackground(() -> {
            // The endpoint's address points at the mock server, so a refresh reads the queued
            // feed.
            db.sourceDao().insertAll(java.util.Collections.singletonList(new SourceEntity(10000000L, "Mock", "", "", false, false, true, 0)));
            return db.sourceEndpointDao().insert(new SourceEndpointEntity(10000000L, "Feed", server.url("/feed.xml").toString(), false, true, 1, 10000000L));
        });

        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int widgetId = widgets.createWidget(ArticlesWidgetProvider.class, R.layout.widget_articles);
        View widget = widgets.getViewFor(widgetId);
        // Before a refresh the refresh button shows; the refresh action then swaps it for the
        // progress indicator.
        assertEquals(View.VISIBLE, widget.findViewById(R.id.widget_refresh).getVisibility());
        ArticlesWidgetProvider provider = (ArticlesWidgetProvider) widgets.getAppWidgetProviderFor(widgetId);
        provider.onReceive(app, new Intent("REFRESH_ACTION").putExtra("appWidgetId", widgetId));
        widget = widgets.getViewFor(widgetId);
        assertEquals(View.GONE, widget.findViewById(R.id.widget_refresh).getVisibility());
        assertEquals(View.VISIBLE, widget.findViewById(R.id.widget_progress).getVisibility());

        ArticlesWidgetRemoteViewsService service = Robolectric.buildService(ArticlesWidgetRemoteViewsService.class).create().get();
        RemoteViewsService.RemoteViewsFactory factory = service.onGetViewFactory(new Intent().putExtra("appWidgetId", widgetId));
        // The fetch has completed by the time onDataSetChanged returns. The server is shut down
        // next, yet both feed articles are still counted.
        factory.onDataSetChanged();
        server.shutdown();
        assertEquals(2, factory.getCount());
        // apply inflates the remote views so the row's texts can be read as ordinary views.
        View row = factory.getViewAt(0).apply(app, new FrameLayout(app));
        assertEquals("First", ((TextView) row.findViewById(R.id.article_title)).getText().toString());
        assertEquals("Mock", ((TextView) row.findViewById(R.id.article_source)).getText().toString());
        List<Intent> broadcasts = shadowOf(app).getBroadcastIntents();
        // The last broadcast sent is the finish notice; passing it back to the provider restores
        // the refresh button.
        Intent finished = broadcasts.get(broadcasts.size() - 1);
        assertEquals("FINISH_REFRESH_ACTION", finished.getAction());
        provider.onReceive(app, finished);
        assertEquals(View.VISIBLE, widgets.getViewFor(widgetId).findViewById(R.id.widget_refresh).getVisibility());

        // The factory's item id is passed as the article id and must come out unchanged on the
        // article screen's intent.
        long articleId = factory.getItemId(0);
        Bundle extras = new Bundle();
        extras.putLong("INTENT_ARTICLE_ID", articleId);
        extras.putString("INTENT_SOURCE_NAME", "Mock");
        provider.onReceive(app, new Intent("OPEN_ARTICLE_ACTION").putExtras(extras));
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), open.getComponent().getClassName());
        // HomeActivity receives the open intent and forwards it to the article screen.
        org.robolectric.android.controller.ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, open).setup();
        Intent article = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(ArticleViewActivity.class.getName(), article.getComponent().getClassName());
        assertEquals(articleId, article.getLongExtra("INTENT_ARTICLE_ID", 0));
        // After recreation no second article screen starts, so the open request is handled only
        // once.
        home.recreate();
        assertNull(shadowOf(home.get()).getNextStartedActivity());
    }

    /**
     * Builds a message from a data bundle; without the notification keys it carries only data.
     */
    private static RemoteMessage message(boolean withNotification) {
        Bundle data = new Bundle();
        if (withNotification) {
            data.putString("gcm.notification.title", "Breaking");
            data.putString("gcm.notification.body", "Something happened");
            data.putString("gcm.notification.e", "1");
        }
        return new RemoteMessage(data);
    }

    @Test
    public void pushMessageWithNotificationPostsOnTheInteractionChannel() {
        MessagingService service = Robolectric.buildService(MessagingService.class).create().get();
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        service.onMessageReceived(message(false));
        // A data-only message posts nothing.
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
        service.onMessageReceived(message(true));
        service.onMessageReceived(message(true));
        // Two notification messages still create only one channel.
        assertEquals(1, manager.getNotificationChannels().size());
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("com.pritatra.newslibrary.service.INTERACTION", notification.getChannelId());
        assertEquals("Breaking", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Something happened", notification.extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void janitorIsScheduledOnceAndDeletesArticlesOlderThanTheKeptPeriod() throws Exception {
        // The unique janitor work has been enqueued exactly once by the app's start.
        List<WorkInfo> scheduled = WorkManager.getInstance(app).getWorkInfosForUniqueWork(JanitorWorker.NAME).get();
        assertEquals(1, scheduled.size());

        AppDatabase db = db();
        SourceEndpoint endpoint = new SourceEndpoint(1, "Top stories", "https://news.example.com/rss/top.xml", false, false, 1, 1);
        ArticleEntity old = ArticleEntity.FACTORY.create(endpoint, "Old", "", "", "", "https://news.example.com/old", "");
        // Backdated 4 days so it falls outside the period set through prefRemoveArticles below,
        // while the recent article keeps its creation time.
        old.setCreatedAt(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(4));
        ArticleEntity recent = ArticleEntity.FACTORY.create(endpoint, "Recent", "", "", "", "https://news.example.com/recent", "");
        onBackground(() -> db.articleDao().insertAndReturnIds(java.util.Arrays.asList(old, recent)));
        // commit writes synchronously, so the worker reads the new value.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("prefRemoveArticles", "3").commit();

        // WorkManager keeps the first test's instance for the whole run, so the worker is made by
        // this app's factory and run as WorkManager would.
        WorkerFactory factory = ((App) app).getWorkManagerConfiguration().getWorkerFactory();
        Executor executor = Executors.newSingleThreadExecutor();
        // One executor serves as both the background executor and the task executor, and the same
        // factory is passed along in the parameters.
        WorkerParameters parameters = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, 0, executor, new WorkManagerTaskExecutor(executor), factory, null, null);
        Worker worker = (Worker) factory.createWorkerWithDefaultFallback(app, JanitorWorker.class.getName(), parameters);
        // doWork runs on a separate thread, as WorkManager would run it.
        assertEquals(ListenableWorker.Result.success(), onBackground(worker::doWork));
        // Both lookups go through the database after the run: the old article must be gone and the
        // recent one must remain.
        AppDatabase after = db();
        assertNull(onBackground(() -> after.articleDao().getById(old.getId())));
        assertNotNull(onBackground(() -> after.articleDao().getById(recent.getId())));
    }
}
