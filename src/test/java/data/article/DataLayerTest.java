/*
 * Tests for the Room data layer and RSS fetching. Repositories over an in-memory database are
 * filled with handmade source, endpoint and article rows, then checked for ordering, filtering,
 * joins and renumbering after deletes. A local MockWebServer serves the FEED document, both to the
 * remote data source and to the article repository that merges fetched items with stored ones.
 * setUp builds a fresh database and server for each test, and tearDown closes both. The last test
 * uses the app's database module instead, to check how its seeded default sources persist.
 */
package data.article;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.room.Room;

import com.pritatra.newslibrary.data.db.AppDatabase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.pritatra.newslibrary.AppStartTest;

import app.entity.ArticleEntity;
import app.module.DatabaseModule;
import app.entity.SourceEndpointEntity;
import app.entity.SourceEntity;
import app.model.ArticleExtended;
import app.remote.RemoteDataSource;
import app.repository.extended.ArticleExtendedRepository;
import app.repository.extended.SourceExtendedRepository;
import feed.model.Article;
import feed.model.ArticleRequest;
import feed.model.Source;
import feed.model.SourceEndpoint;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import resource.Resource;
import resource.Status;

/** The Room database, the repositories and the RSS fetch. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DataLayerTest {

    /**
     * A two-item RSS 2.0 feed. The first item has a space-padded title, an HTML-escaped
     * description, a content:encoded body and an enclosure image. The second has an unparsable
     * pubDate, a plain description and a media:thumbnail image; the fetch test checks how each of
     * these is read.
     */
    public static final String FEED = "<?xml version=\"1.0\"?><rss version=\"2.0\" xmlns:content=\"http://purl.org/rss/1.0/modules/content/\""
            + " xmlns:media=\"http://search.yahoo.com/mrss/\"><channel><title>Feed</title>"
            + "<item><title> First </title><link>https://news.example.com/1</link><pubDate>Mon, 01 Jan 2024 10:00:00 +0000</pubDate>"
            + "<description>&lt;b&gt;Bold&lt;/b&gt; text</description><content:encoded><![CDATA[<p>Full</p>]]></content:encoded>"
            + "<enclosure url=\"https://news.example.com/1.jpg\" type=\"image/jpeg\"/></item>"
            + "<item><title>Second</title><link>https://news.example.com/2</link><pubDate>not a date</pubDate>"
            + "<description>Plain</description><media:thumbnail url=\"https://news.example.com/2.jpg\"/></item>"
            + "</channel></rss>";

    /**
     * Recreated for every test in setUp and closed in tearDown, so no rows carry over between
     * tests.
     */
    private AppDatabase db;
    private SourceRepository sources;
    private SourceEndpointRepository endpoints;
    private ArticleRepository articles;
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        // allowMainThreadQueries lets the tests call DAO methods directly on the test thread.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class).allowMainThreadQueries().build();
        sources = new SourceRepository(db.sourceDao());
        endpoints = new SourceEndpointRepository(db.sourceEndpointDao());
        articles = new ArticleRepository(db.articleDao());
        server = new MockWebServer();
        // Port 0 binds the server to any free loopback port, and server.url later builds addresses
        // on it.
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
    }

    @After
    public void tearDown() throws Exception {
        db.close();
        server.shutdown();
    }

    /**
     * The title is "S" plus the id, and the URL is built from the id; hidden, user-added and
     * position come from the arguments.
     */
    private static SourceEntity source(long id, boolean hidden, boolean userAdded, int position) {
        return new SourceEntity(id, "S" + id, "", "https://example.com/" + id, false, hidden, userAdded, position);
    }

    /**
     * The title is "E" plus the id; the last constructor argument is the parent source id.
     */
    private static SourceEndpointEntity endpoint(long id, long sourceId, boolean userAdded, int position, String url) {
        return new SourceEndpointEntity(id, "E" + id, url, false, userAdded, position, sourceId);
    }

    /**
     * Accepts lists of either Source models or SourceEntity rows; an element of any other type
     * throws ClassCastException.
     */
    private static List<Long> sourceIds(List<? extends Object> list) {
        List<Long> ids = new ArrayList<>();
        for (Object item : list) {
            ids.add(item instanceof Source ? ((Source) item).getId() : ((SourceEntity) item).getId());
        }
        return ids;
    }

    @Test
    public void sourceQueriesOrderFilterAndRenumber() {
        // Rows are inserted out of order and source 2 is hidden; getAll returns them sorted as 1,
        // 2, 3, 10000000.
        sources.saveAll(Arrays.asList(source(3, false, false, 3), source(1, false, false, 1), source(2, true, false, 2),
                source(10000000, false, true, 4)));
        // Source 3 gets no endpoint, which matters for the extended queries below.
        endpoints.saveAll(Arrays.asList(endpoint(1, 1, false, 1, "u1"), endpoint(2, 2, false, 1, "u2"), endpoint(5, 10000000, true, 2, "u5")));
        assertEquals(Arrays.asList(1L, 2L, 3L, 10000000L), sourceIds(sources.getAll()));
        // getAllIds(false) leaves out the hidden source 2 here, so its first two ids are 1 and 3.
        assertEquals(Arrays.asList(1L, 3L), db.sourceDao().getAllIds(false).subList(0, 2));
        assertEquals(4, sources.getCount());
        assertEquals(Long.valueOf(10000000L), sources.getMaxId());

        SourceExtendedRepository extended = new SourceExtendedRepository(db.sourceExtendedDao());
        // getSources drops both the hidden source 2 and source 3, which has no endpoint. The
        // LiveData query drops only source 2.
        List<Source> readable = extended.getSources();
        assertEquals(Arrays.asList(1L, 10000000L), sourceIds(readable));
        assertEquals("u1", readable.get(0).getEndpoints().get(0).getUrl());
        assertEquals(Arrays.asList(1L, 3L, 10000000L), sourceIds(observe(extended.getSourcesLiveData())));

        SourceEntity renamed = sources.getById(3);
        renamed.setTitle("Renamed");
        sources.save(renamed);
        assertEquals("Renamed", sources.getById(3).getTitle());
        // reindex(2) deletes source 2 and shifts the later positions down, so sources 1, 3 and
        // 10000000 end at positions 1, 2 and 3.
        sources.reindex(2);
        assertNull(sources.getById(2));
        List<SourceEntity> remaining = sources.getAll();
        assertEquals(Arrays.asList(1, 2, 3), Arrays.asList(remaining.get(0).getPosition(), remaining.get(1).getPosition(), remaining.get(2).getPosition()));
    }

    @Test
    public void endpointQueriesOrderAndRenumber() {
        // On an empty table, both getMaxId and getCount return null rather than zero.
        assertNull(endpoints.getMaxId());
        assertNull(endpoints.getCount());
        // Three endpoints of source 7 are inserted unordered, plus one user-added endpoint under
        // source 8. getCount then yields 3 although four rows exist.
        endpoints.saveAll(Arrays.asList(endpoint(3, 7, false, 3, "c"), endpoint(1, 7, false, 1, "a"), endpoint(2, 7, false, 2, "b"),
                endpoint(10000001, 8, true, 1, "d")));
        assertEquals(Long.valueOf(10000001L), endpoints.getMaxId());
        assertEquals(Integer.valueOf(3), endpoints.getCount());
        List<SourceEndpointEntity> bySource = endpoints.getAllByParent(7);
        assertEquals(Arrays.asList("a", "b", "c"), Arrays.asList(bySource.get(0).getUrl(), bySource.get(1).getUrl(), bySource.get(2).getUrl()));
        assertEquals(3, observe(endpoints.observeByParent(7)).size());
        // updateOrder(7, 2) removes endpoint 2 of source 7 and moves endpoint 3 from position 3
        // down to 2.
        endpoints.updateOrder(7, 2);
        assertNull(endpoints.getById(2));
        SourceEndpointEntity last = endpoints.getById(3);
        assertEquals(2, last.getPosition());
    }

    @Test
    public void articleQueriesJoinEndpointsAndSources() {
        sources.save(source(1, false, false, 1));
        endpoints.saveAll(Arrays.asList(endpoint(11, 1, false, 1, "a"), endpoint(12, 1, false, 2, "b")));
        SourceEndpoint endpoint = new SourceEndpoint(11, "E11", "a", false, false, 1, 1);
        // FACTORY.create copies the endpoint's id into the article, as checked for the recent
        // article.
        ArticleEntity old = ArticleEntity.FACTORY.create(endpoint, "Old", "Mon, 01 Jan 2024 10:00:00 +0000", "d", "", "l1", "");
        ArticleEntity recent = ArticleEntity.FACTORY.create(endpoint, "Recent", "Tue, 02 Jan 2024 10:00:00 +0000", "d", "", "l2", "");
        assertEquals(11, recent.getSourceEndpointId());
        recent.setFavorite(true);
        articles.insertAll(Arrays.asList(old, recent));

        ArticleExtendedRepository extended = new ArticleExtendedRepository(db.articleExtendedDao());
        // getByIds takes endpoint ids and returns their articles with the later pubDate first,
        // each joined to its endpoint and source. Endpoint 12 has no articles, so asking for it
        // alone gives an empty list.
        List<ArticleExtended> found = extended.getByIds(new long[] {11, 12});
        assertEquals("Recent", found.get(0).getArticleEntity().getTitle());
        assertEquals("Old", found.get(1).getArticleEntity().getTitle());
        assertEquals("S1", found.get(0).getSourceEndpointExtended().getSourceEntity().getTitle());
        assertTrue(extended.getByIds(new long[] {12}).isEmpty());
        assertEquals("E11", extended.getById(old.getId()).getSourceEndpointExtended().getSourceEndpointEntity().getTitle());
        assertEquals(1, observe(extended.getAll()).size());

        // update writes the read flag back to the row.
        old.setRead(true);
        articles.update(old);
        assertTrue(articles.getById(old.getId()).isRead());
        // deleteFavorites removes the favorite article. Passing the old article's own createdAt to
        // deleteOlderThan is enough to remove that article too.
        articles.deleteFavorites();
        assertNull(articles.getById(recent.getId()));
        articles.deleteOlderThan(old.getCreatedAt());
        assertNull(articles.getById(old.getId()));
    }

    @Test
    public void refetchKeepsStoredFlagsAndLiveDataEmitsLoadingThenSuccess() throws Exception {
        sources.save(source(1, false, false, 1));
        String url = server.url("/feed.xml").toString();
        // The endpoint's URL points at the mock server, so each fetch consumes one queued
        // response.
        endpoints.save(endpoint(11, 1, false, 1, url));
        SourceEndpoint endpoint = new SourceEndpoint(11, "E11", url, false, false, 1, 1);
        Source source = new Source(1, "S1", "", "", false, false, false, 1, Collections.singletonList(endpoint));
        article.repository.ArticleRepository repository = new article.repository.ArticleRepository(
                new RemoteDataSource(new OkHttpClient()), articles, new ArticleExtendedRepository(db.articleExtendedDao()));
        List<ArticleRequest> requests = Collections.singletonList(new ArticleRequest(source, endpoint));

        // The first fetch returns both items and stores them; the test then marks the first stored
        // row favorite and read.
        server.enqueue(new MockResponse().setBody(FEED));
        List<Article> first = repository.getArticles(requests);
        assertEquals(2, first.size());
        ArticleEntity stored = articles.getById(first.get(0).getId());
        stored.setFavorite(true);
        stored.setRead(true);
        articles.update(stored);

        server.enqueue(new MockResponse().setBody(FEED));
        // runBlocking on the unconfined dispatcher calls the suspend function from Java and
        // returns its LiveData.
        LiveData<Resource<List<Article>>> live = BuildersKt.runBlocking(Dispatchers.getUnconfined(),
                (scope, continuation) -> repository.getArticlesFromDbAndNetwork(requests, continuation));
        List<Resource<List<Article>>> emitted = new ArrayList<>();
        live.observeForever(emitted::add);
        // The expected emissions are: loading with no data, then loading with the two stored
        // articles, then success with the refetched list. The refetched list is merged with stored
        // rows, so the favorite and read flags survive.
        AppStartTest.waitFor(() -> emitted.size() >= 3);
        assertEquals(Arrays.asList(Status.LOADING, Status.LOADING, Status.SUCCESS),
                Arrays.asList(emitted.get(0).getStatus(), emitted.get(1).getStatus(), emitted.get(2).getStatus()));
        assertNull(emitted.get(0).getData());
        assertEquals(2, emitted.get(1).getData().size());
        Article merged = emitted.get(2).getData().get(0);
        assertEquals(stored.getId(), merged.getId());
        assertTrue(merged.isFavorite());
        assertTrue(merged.isRead());
    }

    @Test
    public void remoteDataSourceReadsItemsAndFailsEmpty() throws Exception {
        RemoteDataSource remote = new RemoteDataSource(new OkHttpClient());
        SourceEndpoint endpoint = new SourceEndpoint(11, "E11", server.url("/feed.xml").toString(), false, false, 1, 1);
        server.enqueue(new MockResponse().setBody(FEED));
        // Items keep feed order. The title is trimmed, markup is stripped from the description,
        // content:encoded is kept as is, the enclosure URL becomes the image, the endpoint id is
        // copied, and the pubDate is parsed to epoch milliseconds.
        List<ArticleEntity> items = remote.fetch(endpoint);
        assertEquals(2, items.size());
        ArticleEntity first = items.get(0);
        assertEquals("First", first.getTitle());
        assertEquals("https://news.example.com/1", first.getLink());
        assertEquals(1704103200000L, first.getPubDateTimestamp());
        assertEquals("Bold text", first.getDescription());
        assertEquals("<p>Full</p>", first.getContentEncoded());
        assertEquals("https://news.example.com/1.jpg", first.getImage());
        assertEquals(11, first.getSourceEndpointId());
        ArticleEntity second = items.get(1);
        // An unparsable pubDate gives 0, the description fills contentEncoded when there is none,
        // and media:thumbnail supplies the image.
        assertEquals(0, second.getPubDateTimestamp());
        assertEquals("Plain", second.getContentEncoded());
        assertEquals("https://news.example.com/2.jpg", second.getImage());

        // A 500 status and malformed XML each yield an empty list rather than an exception.
        server.enqueue(new MockResponse().setResponseCode(500).setBody(FEED));
        assertTrue(remote.fetch(endpoint).isEmpty());
        server.enqueue(new MockResponse().setBody("<rss><channel><item><title>Broken</item>"));
        assertTrue(remote.fetch(endpoint).isEmpty());
    }

    @Test
    public void defaultSourcesLoadOnceWhenTheDatabaseIsCreated() {
        Application context = RuntimeEnvironment.getApplication();
        // The module's database comes with seeded default sources, unlike the in-memory one from
        // setUp.
        AppDatabase created = new DatabaseModule().provideAppDatabase(context);
        SourceRepository stored = new SourceRepository(created.sourceDao());
        int count = stored.getCount();
        assertTrue(count > 1);
        List<SourceEntity> all = stored.getAll();
        assertEquals(1, all.get(0).getPosition());
        assertFalse(new SourceEndpointRepository(created.sourceEndpointDao()).getAllByParent(all.get(0).getId()).isEmpty());
        // At least one default source must be a webpage source, and every default id stays below
        // 10000000.
        boolean webpage = false;
        for (SourceEntity source : all) {
            webpage |= source.isWebpage();
            assertTrue(source.getId() < 10000000L);
        }
        assertTrue(webpage);
        // reindex removes the first default source. Reopening through the module must not seed
        // again, so the count drops by exactly one.
        stored.reindex(all.get(0).getId());
        created.close();
        AppDatabase reopened = new DatabaseModule().provideAppDatabase(context);
        assertEquals(count - 1, new SourceRepository(reopened.sourceDao()).getCount());
        reopened.close();
    }

    /**
     * Observes forever, waits until a first value arrives and returns the latest value received.
     * The observer is never removed.
     */
    private static <T> T observe(LiveData<T> liveData) {
        List<T> values = new ArrayList<>();
        liveData.observeForever(values::add);
        AppStartTest.waitFor(() -> !values.isEmpty());
        return values.get(values.size() - 1);
    }
}
