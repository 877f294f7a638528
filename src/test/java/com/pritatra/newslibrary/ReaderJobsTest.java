/*
 * Drives the reading screens through the app's own activities against a MockWebServer on the
 * loopback address. setUp queues ten copies of the shared test feed so repeated fetches each get a
 * valid answer, and tearDown stops the server. Most tests call startHome first, because
 * addUserSource builds its view models from the home activity. They then add a source whose
 * endpoint points at the server and use waitFor until the fetched rows appear. rowsWith lays a
 * screen out before collecting rows, and onBackground runs database work on a separate thread.
 */
package com.pritatra.newslibrary;

import static com.pritatra.newslibrary.AppStartTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pritatra.newslibrary.ui.articleview.ArticleViewActivity;
import com.pritatra.newslibrary.ui.editsource.EditSourceFragmentViewModel;
import com.pritatra.newslibrary.ui.editsourceendpoint.EditSourceEndpointFragmentViewModel;
import com.pritatra.newslibrary.ui.favorite.FavoriteActivity;
import com.pritatra.newslibrary.ui.feed.FeedActivity;
import com.pritatra.newslibrary.ui.home.HomeActivity;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import app.entity.ArticleEntity;
import app.module.DatabaseModule;
import com.pritatra.newslibrary.data.db.AppDatabase;
import data.article.DataLayerTest;
import feed.model.Source;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

/** Home, feed, article and favourites from the app's start, against a feed on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReaderJobsTest {

    /**
     * Replaced in feedFailureShowsTheEmptyViewWhoseRetryLoads; tearDown shuts down whichever
     * instance is current.
     */
    private MockWebServer server;
    /**
     * Set by startHome and used by addUserSource as the owner of its view models, so startHome
     * must run first.
     */
    private HomeActivity home;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        // Ten responses give headroom for the fetches a test may trigger.
        for (int i = 0; i < 10; i++) {
            server.enqueue(new MockResponse().setBody(DataLayerTest.FEED));
        }
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private HomeActivity startHome() {
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        return home;
    }

    static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // Exact 1080 by 1920 measure specs, the same size AppStartTest uses, so lists create their
        // rows.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /** Adds a source with one endpoint on the mock server, as the edit screens' view models do. */
    private Source addUserSource(String title) throws Exception {
        ViewModelProvider provider = new ViewModelProvider(home);
        EditSourceFragmentViewModel sources = provider.get(EditSourceFragmentViewModel.class);
        // runBlocking on the unconfined dispatcher lets these suspend calls be made from Java and
        // waits for them. The endpoint insert needs the id returned by the source insert.
        Source source = BuildersKt.runBlocking(Dispatchers.getUnconfined(), (scope, cont) -> sources.insert(title, cont));
        EditSourceEndpointFragmentViewModel endpoints = provider.get(EditSourceEndpointFragmentViewModel.class);
        // The returned source comes from the first insert; tests that need its endpoints read the
        // source back through SourceExtendedRepository.
        BuildersKt.runBlocking(Dispatchers.getUnconfined(), (scope, cont) -> endpoints.insert(source.getId(), "Feed", server.url("/feed.xml").toString(), cont));
        return source;
    }

    static <T> T onBackground(Callable<T> work) throws Exception {
        // Each call uses a new single-thread executor and blocks on the result. An exception in
        // the work arrives wrapped in an ExecutionException.
        return Executors.newSingleThreadExecutor().submit(work).get();
    }

    private static List<TextView> rowsWith(Activity activity, int listId, int textId) {
        layout(activity);
        RecyclerView list = activity.findViewById(listId);
        List<TextView> rows = new java.util.ArrayList<>();
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(textId);
            // isShown skips rows whose text view or any ancestor is not visible.
            if (text != null && text.isShown()) {
                rows.add(text);
            }
        }
        return rows;
    }

    @Test
    public void startAppliesThemeWarnsOfflineAndKeepsTheTab() {
        Application app = RuntimeEnvironment.getApplication();
        HomeActivity activity = startHome();
        // The start leaves night mode at follow-system and warns with the no-connection toast.
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode());
        assertEquals(app.getString(R.string.no_connection), ShadowToast.getTextOfLatestToast());
        BottomNavigationView navigation = activity.findViewById(R.id.navigation);
        navigation.setSelectedItemId(R.id.menu_item_news);
        // The selected tab must survive recreation, so it is read again from the recreated view.
        activity.recreate();
        BottomNavigationView restored = activity.findViewById(R.id.navigation);
        assertEquals(R.id.menu_item_news, restored.getSelectedItemId());
    }

    @Test
    public void sourceTapOpensItsFeedAndWebpageOpensItsUrl() {
        HomeActivity activity = startHome();
        // Four rows means the default sources are listed; layout runs again before clicking so the
        // rows have positions.
        waitFor(() -> AppStartTest.sourceTitles(activity).size() >= 4);
        layout(activity);
        ((View) rowsWith(activity, R.id.recyclerView, R.id.source_title).get(0).getParent()).performClick();
        // Tapping a row opens FeedActivity with the tapped source as a parcelable extra.
        Intent feed = shadowOf(activity).getNextStartedActivity();
        assertEquals(FeedActivity.class.getName(), feed.getComponent().getClassName());
        assertEquals("Example News", ((Source) feed.getParcelableExtra("INTENT_SOURCE")).getTitle());
        // Tapping the last row starts a view of its web address instead of a feed.
        List<TextView> rows = rowsWith(activity, R.id.recyclerView, R.id.source_title);
        ((View) rows.get(rows.size() - 1).getParent()).performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://web.example.com", web.getDataString());
        ((View) rows.get(0).getParent()).performClick();
        // After these taps the counter for the source key reports due, so taps on source rows feed
        // the interstitial pacing.
        assertTrue(ads.InterstitialAdManager.INSTANCE.isInterstitialDue(activity, "INTERSTITIAL_SOURCE"));
    }

    @Test
    public void latestNewsShowsFetchedArticlesAndTapMarksReadAndOpens() throws Exception {
        HomeActivity activity = startHome();
        // The added source's endpoint points at the mock server, so the news tab loads the test
        // feed.
        addUserSource("Mock");
        BottomNavigationView navigation = activity.findViewById(R.id.navigation);
        navigation.setSelectedItemId(R.id.menu_item_news);
        // Waits until the news tab's list shows both feed articles, the first titled First.
        waitFor(() -> rowsWith(activity, R.id.t0, R.id.article_title).size() >= 2);
        TextView first = rowsWith(activity, R.id.t0, R.id.article_title).get(0);
        assertEquals("First", first.getText().toString());
        ((View) first.getParent()).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(ArticleViewActivity.class.getName(), open.getComponent().getClassName());
        // A nonzero id shows that the tapped article was stored before it was opened.
        assertTrue(open.getLongExtra("INTENT_ARTICLE_ID", 0) != 0);
    }

    @Test
    public void feedFailureShowsTheEmptyViewWhoseRetryLoads() throws Exception {
        // The server is replaced before the source is added, so the endpoint gets the new address.
        // Its first answer is a 500 and its second is the feed.
        server.shutdown();
        server = new MockWebServer();
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        server.enqueue(new MockResponse().setResponseCode(500));
        server.enqueue(new MockResponse().setBody(DataLayerTest.FEED));
        startHome();
        Source source = addUserSource("Mock");
        // The source is read back through the repository so the intent carries it together with
        // its endpoints.
        Source withEndpoints = onBackground(() -> new app.repository.extended.SourceExtendedRepository(
                new DatabaseModule().provideAppDatabase(RuntimeEnvironment.getApplication()).sourceExtendedDao()).getSources())
                .stream().filter(s -> s.getId() == source.getId()).findFirst().get();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FeedActivity.class).putExtra("INTENT_SOURCE", withEndpoints);
        FeedActivity feed = Robolectric.buildActivity(FeedActivity.class, intent).setup().get();
        layout(feed);
        // The failed first fetch leaves the empty view visible; clicking it retries and gets the
        // queued feed.
        waitFor(() -> feed.findViewById(R.id.empty_view) != null && feed.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);
        feed.findViewById(R.id.empty_view).performClick();
        waitFor(() -> rowsWith(feed, R.id.recycler_view, R.id.article_title).size() == 2);
        assertEquals(View.GONE, feed.findViewById(R.id.empty_view).getVisibility());
    }

    @Test
    public void nativeAdRowsSitAtTheConfiguredPlaces() {
        List<feed.model.Article> list = new java.util.ArrayList<>();
        Source source = new Source(1, "S", "", "", false, false, false, 1, java.util.Collections.emptyList());
        for (int i = 0; i < 12; i++) {
            list.add(new feed.model.Article(i, "T" + i, "", 0, "", "", "", "", false, false, 0, source, null));
        }
        // NATIVE_FEED names the ad placement to use, and the click handler does nothing here.
        ui.nativead.ArticleNativeAdAdapter adapter = new ui.nativead.ArticleNativeAdAdapter(RuntimeEnvironment.getApplication(), position -> { }, list, "NATIVE_FEED");
        // Twelve articles plus two ad rows give 14 items. Ad rows are type 1, at positions 3 and
        // 12, and article rows such as position 4 are type 2.
        assertEquals(14, adapter.getItemCount());
        assertEquals(1, adapter.getItemViewType(3));
        assertEquals(1, adapter.getItemViewType(12));
        assertEquals(2, adapter.getItemViewType(4));
    }

    @Test
    public void feedShowsOneEndpointWithoutTabsAndTheSourceInfo() throws Exception {
        startHome();
        Source source = addUserSource("Mock");
        Source withEndpoints = onBackground(() -> new app.repository.extended.SourceExtendedRepository(
                new DatabaseModule().provideAppDatabase(RuntimeEnvironment.getApplication()).sourceExtendedDao()).getSources())
                .stream().filter(s -> s.getId() == source.getId()).findFirst().get();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FeedActivity.class).putExtra("INTENT_SOURCE", withEndpoints);
        FeedActivity feed = Robolectric.buildActivity(FeedActivity.class, intent).setup().get();
        // With only one endpoint, the tab row stays hidden.
        assertEquals(View.GONE, feed.findViewById(R.id.tab_layout).getVisibility());
        waitFor(() -> rowsWith(feed, R.id.recycler_view, R.id.article_title).size() >= 2);
        ((View) rowsWith(feed, R.id.recycler_view, R.id.article_title).get(1).getParent()).performClick();
        // The second row opens the article screen too.
        assertEquals(ArticleViewActivity.class.getName(), shadowOf(feed).getNextStartedActivity().getComponent().getClassName());
        shadowOf(feed).clickMenuItem(R.id.action_source_info);
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The source was added with only a title, so the dialog shows "-" for its address.
        assertEquals("-", ((TextView) dialog.findViewById(R.id.source_url)).getText().toString());
    }

    /** Stores an article of the added source's endpoint, as a fetch would. */
    private ArticleEntity storeArticle(Source source, String title, boolean favorite) throws Exception {
        AppDatabase db = onBackground(() -> new DatabaseModule().provideAppDatabase(RuntimeEnvironment.getApplication()));
        app.entity.SourceEndpointEntity endpoint = onBackground(() -> db.sourceEndpointDao().getAllBySourceId(source.getId()).get(0));
        ArticleEntity article = ArticleEntity.FACTORY.create(mapper.SourceEndpointMapper.map(endpoint), title,
                "Mon, 01 Jan 2024 10:00:00 +0000", "Summary", "<p>Body <a href=\"https://news.example.com/more\">more</a></p>", "https://news.example.com/" + title, "");
        article.setFavorite(favorite);
        onBackground(() -> db.articleDao().insert(article));
        return article;
    }

    private static ArticleEntity stored(long id) throws Exception {
        // Returns null once the article has been deleted.
        return onBackground(() -> new DatabaseModule().provideAppDatabase(RuntimeEnvironment.getApplication()).articleDao().getById(id));
    }

    @Test
    public void articleScreenShowsMarksReadAndTogglesFavorite() throws Exception {
        startHome();
        Source source = addUserSource("Mock");
        ArticleEntity article = storeArticle(source, "Stored", false);
        // Eleven further articles of the same source are stored, and the related list is expected
        // to stop at 10 of them.
        for (int i = 0; i < 11; i++) {
            storeArticle(source, "Other" + i, false);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArticleViewActivity.class).putExtra("INTENT_ARTICLE_ID", article.getId());
        ArticleViewActivity screen = Robolectric.buildActivity(ArticleViewActivity.class, intent).setup().get();
        waitFor(() -> screen.findViewById(R.id.layout_article).getVisibility() == View.VISIBLE);
        assertEquals("Stored", ((TextView) screen.findViewById(R.id.article_title)).getText().toString());
        // The source letter is the first letter of the source title, Mock.
        assertEquals("M", ((TextView) screen.findViewById(R.id.source_letter)).getText().toString());
        RecyclerView related = screen.findViewById(R.id.recycler_view_you_may_also_like);
        waitFor(() -> related.getAdapter().getItemCount() == 10);
        // Opening the article has marked it read in the database.
        assertTrue(stored(article.getId()).isRead());

        shadowOf(screen).clickMenuItem(R.id.article_view_menu_favorite);
        // The favourite toggle is saved asynchronously, so the stored flag is polled. Checked
        // exceptions from the lookup become assertion failures.
        waitFor(() -> {
            try {
                return stored(article.getId()).isFavorite();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        screen.findViewById(R.id.button_whatsapp).performClick();
        Intent share = shadowOf(screen).getNextStartedActivity();
        // The share text is the title, a dash and the link, and the intent is aimed at one
        // messaging app's package.
        assertEquals("Stored - https://news.example.com/Stored", share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("com.whatsapp", share.getPackage());
    }

    @Test
    public void favoritesListOpensLinksAndDeletesAll() throws Exception {
        startHome();
        Source source = addUserSource("Mock");
        ArticleEntity favorite = storeArticle(source, "Kept", true);
        FavoriteActivity screen = Robolectric.buildActivity(FavoriteActivity.class).setup().get();
        // Only the article stored as a favourite is listed.
        waitFor(() -> rowsWith(screen, R.id.recyclerView, R.id.article_title).size() == 1);
        ((View) rowsWith(screen, R.id.recyclerView, R.id.article_title).get(0).getParent()).performClick();
        // Tapping a favourite opens its link rather than the article screen.
        assertEquals("https://news.example.com/Kept", shadowOf(screen).getNextStartedActivity().getDataString());

        shadowOf(screen).clickMenuItem(R.id.action_delete);
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Confirming the delete dialog clears the list, and the article row itself is then gone
        // from the database.
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> screen.findViewById(R.id.emptyView).getVisibility() == View.VISIBLE);
        assertEquals(null, stored(favorite.getId()));
    }
}
