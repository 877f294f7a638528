package app.di;

import android.app.Activity;
import android.app.Service;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.i0_2;
import androidx.lifecycle.q0_2;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import app.dao.ArticleDao;
import app.data.article.SourceDao;
import app.dao.SourceEndpointDao;
import app.dao.extended.ArticleExtendedDao;
import app.dao.extended.SourceExtendedDao;
import app.latest.LatestNewsFragment;
import app.latest.LatestNewsViewModelKeyProvider;
import app.module.DatabaseModule;
import app.module.DatabaseModuleAppDatabaseFactory;
import app.module.DatabaseModuleArticleDaoFactory;
import app.module.DatabaseModuleArticleExtendedDaoFactory;
import app.module.DatabaseModuleSourceDaoFactory;
import app.module.DatabaseModuleSourceEndpointDaoFactory;
import app.module.DatabaseModuleSourceExtendedDaoFactory;
import app.module.NetworkModule;
import app.module.NetworkModuleClientFactory;
import app.remote.RemoteDataSource;
import app.repository.LocalArticleRepository;
import app.repository.SourceEndpointRepository;
import app.repository.SourceRepository;
import app.repository.extended.ArticleExtendedRepository;
import app.repository.extended.SourceExtendedRepository;
import app.source.SourceFragment;
import app.source.SourceViewModelKeyProvider;

import article.repository.ArticleRepository;

import com.pritatra.newslibrary.data.db.AppDatabase;
import com.pritatra.newslibrary.ui.articleview.ArticleViewActivity;
import com.pritatra.newslibrary.ui.articleview.ArticleViewActivityViewModel;
import com.pritatra.newslibrary.ui.articleview.ArticleViewActivityViewModelKeyProvider;
import com.pritatra.newslibrary.ui.editsource.EditSourceActivity;
import com.pritatra.newslibrary.ui.editsource.EditSourceFragment;
import com.pritatra.newslibrary.ui.editsource.EditSourceFragmentViewModel;
import com.pritatra.newslibrary.ui.editsource.EditSourceViewModelKeyProvider;
import com.pritatra.newslibrary.ui.editsourceendpoint.EditSourceEndpointActivity;
import com.pritatra.newslibrary.ui.editsourceendpoint.EditSourceEndpointFragment;
import com.pritatra.newslibrary.ui.editsourceendpoint.EditSourceEndpointFragmentViewModel;
import com.pritatra.newslibrary.ui.editsourceendpoint.EditSourceEndpointViewModelKey;
import com.pritatra.newslibrary.ui.favorite.FavoriteActivity;
import com.pritatra.newslibrary.ui.favorite.FavoriteFragment;
import com.pritatra.newslibrary.ui.favorite.FavoriteFragmentViewModel;
import com.pritatra.newslibrary.ui.favorite.FavoriteViewModelKeyProvider;
import com.pritatra.newslibrary.ui.feed.FeedActivity;
import com.pritatra.newslibrary.ui.feed.FeedFragment;
import com.pritatra.newslibrary.ui.feed.FeedFragmentViewModel;
import com.pritatra.newslibrary.ui.feed.FeedViewModelKeyProvider;
import com.pritatra.newslibrary.ui.home.HomeActivity;
import com.pritatra.newslibrary.ui.home.latest.LatestNewsFragmentViewModel;
import com.pritatra.newslibrary.ui.home.source.SourceFragmentViewModel;
import com.pritatra.newslibrary.widget.ArticlesWidgetRemoteViewsService;
import com.pritatra.newslibrary.widget.ArticlesWidgetServiceFields;
import com.pritatra.newslibrary.work.JanitorWorker;
import com.pritatra.osterreichzeitung.App;

import ja.y_2;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * Casts of SwitchingProvider results to T are unchecked, hence the suppression.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAppComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Required: build() fails if this was never set.
     */
    private e9.a_2 applicationModule;

    private NetworkModule networkModule;

    private DatabaseModule databaseModule;

    private Builder() {
    }

    /**
     * Null is rejected here, before build() checks presence again.
     */
    public Builder applicationModule(e9.a_2 applicationModule) {
      this.applicationModule = h9.d_2.b(applicationModule);
      return this;
    }

    /**
     * Network and database modules have no-argument constructors, so they are created here when
     * not supplied; only the application module is mandatory.
     */
    public SingletonComponent build() {
      h9.d_2.a(applicationModule, e9.a_2.class);
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (databaseModule == null) {
        this.databaseModule = new DatabaseModule();
      }
      return new SingletonComponentImpl(applicationModule, networkModule, databaseModule);
    }
  }

  // Repositories here are built fresh on every call, so each view model gets its own instances
  // over shared singleton DAOs.
  private static final class ViewModelComponentImpl extends ViewModelComponent {
    private final SingletonComponentImpl singletonComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    /**
     * Self reference handed to providers so they can call this component's private factory
     * methods.
     */
    private final ViewModelComponentImpl viewModelComponentImpl = this;

    private i9.a_2<ArticleViewActivityViewModel> articleViewActivityViewModelProvider;

    private i9.a_2<EditSourceEndpointFragmentViewModel> editSourceEndpointFragmentViewModelProvider;

    private i9.a_2<EditSourceFragmentViewModel> editSourceFragmentViewModelProvider;

    private i9.a_2<FavoriteFragmentViewModel> favoriteFragmentViewModelProvider;

    private i9.a_2<FeedFragmentViewModel> feedFragmentViewModelProvider;

    private i9.a_2<LatestNewsFragmentViewModel> latestNewsFragmentViewModelProvider;

    private i9.a_2<SourceFragmentViewModel> sourceFragmentViewModelProvider;

    /**
     * owner and holder are checked non-null by the builder; initialize ignores them.
     */
    private ViewModelComponentImpl(SingletonComponentImpl singletonComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl, i0_2 owner,
        y8.c_2 holder) {
      this.singletonComponentImpl = singletonComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;

      initialize(owner, holder);

    }

    private ArticleExtendedRepository getArticleExtendedRepository() {
      return new ArticleExtendedRepository(singletonComponentImpl.articleExtendedDaoProvider.get());
    }

    /**
     * Every call creates a new RemoteDataSource, LocalArticleRepository and
     * ArticleExtendedRepository; only the DAOs and network client underneath are shared.
     */
    private ArticleRepository getArticleRepository() {
      return new ArticleRepository(getRemoteDataSource(), singletonComponentImpl.getLocalArticleRepository(), getArticleExtendedRepository());
    }

    private SourceEndpointRepository getSourceEndpointRepository() {
      return new SourceEndpointRepository(singletonComponentImpl.sourceEndpointDaoProvider.get());
    }

    private SourceExtendedRepository getSourceExtendedRepository() {
      return new SourceExtendedRepository(singletonComponentImpl.sourceExtendedDaoProvider.get());
    }

    private SourceRepository getSourceRepository() {
      return new SourceRepository(singletonComponentImpl.sourceDaoProvider.get());
    }

    private RemoteDataSource getRemoteDataSource() {
      return new RemoteDataSource(singletonComponentImpl.networkClientProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final i0_2 owner, final y8.c_2 holder) {
      // The integer ids must match the cases in SwitchingProvider.get(); a mismatch builds the
      // wrong view model or throws AssertionError.
      this.articleViewActivityViewModelProvider = new SwitchingProvider<>(singletonComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 0);
      this.editSourceEndpointFragmentViewModelProvider = new SwitchingProvider<>(singletonComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 1);
      this.editSourceFragmentViewModelProvider = new SwitchingProvider<>(singletonComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 2);
      this.favoriteFragmentViewModelProvider = new SwitchingProvider<>(singletonComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 3);
      this.feedFragmentViewModelProvider = new SwitchingProvider<>(singletonComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 4);
      this.latestNewsFragmentViewModelProvider = new SwitchingProvider<>(singletonComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 5);
      this.sourceFragmentViewModelProvider = new SwitchingProvider<>(singletonComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 6);
    }

    /**
     * Keys are fully qualified class names; a key that does not match the view model's class name
     * means that view model is not found in this map.
     */
    @Override
    public Map<String, i9.a_2<q0_2>> a() {
      // Capacity 7 equals the number of entries added.
      return h9.c_2.<String, i9.a_2<q0_2>>b(7).c("com.pritatra.newslibrary.ui.articleview.ArticleViewActivityViewModel", articleViewActivityViewModelProvider).c("com.pritatra.newslibrary.ui.editsourceendpoint.EditSourceEndpointFragmentViewModel", editSourceEndpointFragmentViewModelProvider).c("com.pritatra.newslibrary.ui.editsource.EditSourceFragmentViewModel", editSourceFragmentViewModelProvider).c("com.pritatra.newslibrary.ui.favorite.FavoriteFragmentViewModel", favoriteFragmentViewModelProvider).c("com.pritatra.newslibrary.ui.feed.FeedFragmentViewModel", feedFragmentViewModelProvider).c("com.pritatra.newslibrary.ui.home.latest.LatestNewsFragmentViewModel", latestNewsFragmentViewModelProvider).c("com.pritatra.newslibrary.ui.home.source.SourceFragmentViewModel", sourceFragmentViewModelProvider).a();
    }

    /**
     * One class dispatches on id instead of a provider class per view model; providers here are
     * not cached, so each get() constructs a new view model.
     */
    private static final class SwitchingProvider<T> implements i9.a_2<T> {
      private final SingletonComponentImpl singletonComponentImpl;

      private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

      private final ViewModelComponentImpl viewModelComponentImpl;

      private final int id;

      SwitchingProvider(SingletonComponentImpl singletonComponentImpl,
          ActivityRetainedComponentImpl activityRetainedComponentImpl,
          ViewModelComponentImpl viewModelComponentImpl, int id) {
        this.singletonComponentImpl = singletonComponentImpl;
        this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        this.viewModelComponentImpl = viewModelComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0:  {
            return (T) new ArticleViewActivityViewModel(singletonComponentImpl.getLocalArticleRepository(), viewModelComponentImpl.getArticleRepository());
          }

          case 1:  {
            return (T) new EditSourceEndpointFragmentViewModel(viewModelComponentImpl.getSourceEndpointRepository());
          }

          case 2:  {
            return (T) new EditSourceFragmentViewModel(viewModelComponentImpl.getSourceRepository());
          }

          case 3:  {
            return (T) new FavoriteFragmentViewModel(singletonComponentImpl.getLocalArticleRepository(), viewModelComponentImpl.getArticleRepository());
          }

          case 4:  {
            return (T) new FeedFragmentViewModel(viewModelComponentImpl.getArticleRepository());
          }

          case 5:  {
            return (T) new LatestNewsFragmentViewModel(viewModelComponentImpl.getSourceExtendedRepository(), viewModelComponentImpl.getArticleRepository());
          }

          case 6:  {
            return (T) new SourceFragmentViewModel(viewModelComponentImpl.getSourceExtendedRepository());
          }

          // Reached only if an id without a case is passed in.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Lifecycle object is cached, so every a() call returns the same instance for this retained
  // scope.
  private static final class ActivityRetainedComponentImpl extends ActivityRetainedComponent {
    private final SingletonComponentImpl singletonComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl = this;

    private i9.a_2<y8.a_2> lifecycleProvider;

    private ActivityRetainedComponentImpl(SingletonComponentImpl singletonComponentImpl) {
      this.singletonComponentImpl = singletonComponentImpl;

      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Wrapped to cache the result; lifecycleProvider.get() returns the same object every time.
      this.lifecycleProvider = h9.b_2.a(new SwitchingProvider<>(singletonComponentImpl, activityRetainedComponentImpl, 0));
    }

    @Override
    public y8.a_2 a() {
      return lifecycleProvider.get();
    }

    @Override
    public c9.a_2 b() {
      // Each call hands out a new builder; every activity gets its own ActivityComponentImpl
      // sharing this retained component.
      return new ActivityComponentBuilder(singletonComponentImpl, activityRetainedComponentImpl);
    }

    private static final class SwitchingProvider<T> implements i9.a_2<T> {
      private final SingletonComponentImpl singletonComponentImpl;

      private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

      private final int id;

      SwitchingProvider(SingletonComponentImpl singletonComponentImpl,
          ActivityRetainedComponentImpl activityRetainedComponentImpl, int id) {
        this.singletonComponentImpl = singletonComponentImpl;
        this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0:  {
            return (T) dagger.hilt.android.internal.managers.c_2.a();
          }

          default: throw new AssertionError(id);
        }
      }
    }
  }

  private static final class ServiceComponentImpl extends ServiceComponent {
    private final SingletonComponentImpl singletonComponentImpl;

    private final ServiceComponentImpl serviceComponentImpl = this;

    /**
     * The Service parameter is accepted but not stored.
     */
    private ServiceComponentImpl(SingletonComponentImpl singletonComponentImpl,
        Service serviceParam) {
      this.singletonComponentImpl = singletonComponentImpl;


    }

    private ArticleExtendedRepository getArticleExtendedRepository() {
      return new ArticleExtendedRepository(singletonComponentImpl.articleExtendedDaoProvider.get());
    }

    /**
     * Creates new repository objects per call; the widget service gets a separate
     * ArticleRepository from any view model.
     */
    private ArticleRepository getArticleRepository() {
      return new ArticleRepository(getRemoteDataSource(), singletonComponentImpl.getLocalArticleRepository(), getArticleExtendedRepository());
    }

    private SourceExtendedRepository getSourceExtendedRepository() {
      return new SourceExtendedRepository(singletonComponentImpl.sourceExtendedDaoProvider.get());
    }

    private RemoteDataSource getRemoteDataSource() {
      return new RemoteDataSource(singletonComponentImpl.networkClientProvider.get());
    }

    /**
     * Both fields are set on every call, so injecting twice replaces the repositories.
     */
    private ArticlesWidgetRemoteViewsService injectArticlesWidgetRemoteViewsService(
        ArticlesWidgetRemoteViewsService instance) {
      ArticlesWidgetServiceFields.setSourceExtendedRepository(instance, getSourceExtendedRepository());
      ArticlesWidgetServiceFields.setIArticleRepository(instance, getArticleRepository());
      return instance;
    }

    @Override
    public void injectService(ArticlesWidgetRemoteViewsService articlesWidgetRemoteViewsService) {
      injectArticlesWidgetRemoteViewsService(articlesWidgetRemoteViewsService);
    }
  }

  private static final class ActivityComponentImpl extends ActivityComponent {
    private final SingletonComponentImpl singletonComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private final ActivityComponentImpl activityComponentImpl = this;

    /**
     * The Activity parameter is accepted but not stored.
     */
    private ActivityComponentImpl(SingletonComponentImpl singletonComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl, Activity activityParam) {
      this.singletonComponentImpl = singletonComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;


    }

    @Override
    public void inject(HomeActivity activity) {
    }

    @Override
    public void injectActivity(
        EditSourceEndpointActivity editSourceEndpointActivity) {
    }

    @Override
    public void inject(ArticleViewActivity articleViewActivity) {
    }

    @Override
    public void inject(FavoriteActivity favoriteActivity) {
    }

    @Override
    public void inject(FeedActivity feedActivity) {
    }

    @Override
    public void inject(EditSourceActivity editSourceActivity) {
    }

    /**
     * Combines the allowed view model keys with a builder so each ViewModel owner gets a fresh
     * ViewModelComponent tied to this retained component.
     */
    @Override
    public d9.a_2.c_2 a() {
      return d9.b_2.a(getViewModelKeys(), new ViewModelComponentBuilder(singletonComponentImpl, activityRetainedComponentImpl));
    }

    @Override
    public c9.c_2 h() {
      return new FragmentComponentBuilder(singletonComponentImpl, activityRetainedComponentImpl, activityComponentImpl);
    }

    /**
     * Must list the same seven classes as the provider map in ViewModelComponentImpl.a(); a key
     * missing from either side leaves that view model unavailable.
     */
    public Set<String> getViewModelKeys() {
      return h9.e_2.<String>c(7).a(ArticleViewActivityViewModelKeyProvider.getViewModelKey()).a(EditSourceEndpointViewModelKey.getViewModelKey()).a(EditSourceViewModelKeyProvider.getViewModelKey()).a(FavoriteViewModelKeyProvider.getKey()).a(FeedViewModelKeyProvider.getKey()).a(LatestNewsViewModelKeyProvider.getViewModelKey()).a(SourceViewModelKeyProvider.getViewModelKey()).b();
    }
  }

  private static final class FragmentComponentImpl extends FragmentComponent {
    private final SingletonComponentImpl singletonComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    private final FragmentComponentImpl fragmentComponentImpl = this;

    /**
     * The Fragment parameter is accepted but not stored.
     */
    private FragmentComponentImpl(SingletonComponentImpl singletonComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl,
        ActivityComponentImpl activityComponentImpl, Fragment fragmentParam) {
      this.singletonComponentImpl = singletonComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      this.activityComponentImpl = activityComponentImpl;


    }

    @Override
    public void injectFragment(EditSourceEndpointFragment editSourceEndpointFragment) {
    }

    @Override
    public void inject(EditSourceFragment editSourceFragment) {
    }

    @Override
    public void inject(FavoriteFragment favoriteFragment) {
    }

    @Override
    public void inject(SourceFragment sourceFragment) {
    }

    @Override
    public void inject(LatestNewsFragment latestNewsFragment) {
    }

    @Override
    public void inject(FeedFragment feedFragment) {
    }

    /**
     * Fragments reuse the parent activity's view model factory, so they share its key set and
     * retained component.
     */
    @Override
    public d9.a_2.c_2 a() {
      return activityComponentImpl.a();
    }
  }

  // Both owner and holder must be set before build(), else build() fails.
  private static final class ViewModelComponentBuilder implements c9.e_2 {
    private final SingletonComponentImpl singletonComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private i0_2 owner;

    private y8.c_2 holder;

    private ViewModelComponentBuilder(SingletonComponentImpl singletonComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl) {
      this.singletonComponentImpl = singletonComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
    }

    /**
     * Setters reject null immediately; build() catches setters never called.
     */
    @Override
    public ViewModelComponentBuilder b(i0_2 owner) {
      this.owner = h9.d_2.b(owner);
      return this;
    }

    @Override
    public ViewModelComponentBuilder a(y8.c_2 holder) {
      this.holder = h9.d_2.b(holder);
      return this;
    }

    @Override
    public ViewModelComponent build() {
      h9.d_2.a(owner, i0_2.class);
      h9.d_2.a(holder, y8.c_2.class);
      return new ViewModelComponentImpl(singletonComponentImpl, activityRetainedComponentImpl, owner, holder);
    }
  }

  // The service must be supplied, though the component built from it does not keep it.
  private static final class ServiceComponentBuilder implements c9.d_2 {
    private final SingletonComponentImpl singletonComponentImpl;

    private Service service;

    private ServiceComponentBuilder(SingletonComponentImpl singletonComponentImpl) {
      this.singletonComponentImpl = singletonComponentImpl;
    }

    @Override
    public ServiceComponentBuilder a(Service service) {
      this.service = h9.d_2.b(service);
      return this;
    }

    @Override
    public ServiceComponent build() {
      h9.d_2.a(service, Service.class);
      return new ServiceComponentImpl(singletonComponentImpl, service);
    }
  }

  // Carries the activity component so fragment components delegate view model lookups to it.
  private static final class FragmentComponentBuilder implements c9.c_2 {
    private final SingletonComponentImpl singletonComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    private Fragment fragment;

    private FragmentComponentBuilder(SingletonComponentImpl singletonComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl,
        ActivityComponentImpl activityComponentImpl) {
      this.singletonComponentImpl = singletonComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
    }

    @Override
    public FragmentComponentBuilder a(Fragment fragment) {
      this.fragment = h9.d_2.b(fragment);
      return this;
    }

    @Override
    public FragmentComponent build() {
      h9.d_2.a(fragment, Fragment.class);
      return new FragmentComponentImpl(singletonComponentImpl, activityRetainedComponentImpl, activityComponentImpl, fragment);
    }
  }

  // One builder produces one activity component per build() call.
  private static final class ActivityComponentBuilder implements c9.a_2 {
    private final SingletonComponentImpl singletonComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private Activity activity;

    private ActivityComponentBuilder(SingletonComponentImpl singletonComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl) {
      this.singletonComponentImpl = singletonComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
    }

    @Override
    public ActivityComponentBuilder a(Activity activity) {
      this.activity = h9.d_2.b(activity);
      return this;
    }

    @Override
    public ActivityComponent build() {
      h9.d_2.a(activity, Activity.class);
      return new ActivityComponentImpl(singletonComponentImpl, activityRetainedComponentImpl, activity);
    }
  }

  // Takes no arguments; each build() creates a new retained component with its own lifecycle
  // cache.
  private static final class ActivityRetainedComponentBuilder implements c9.b_2 {
    private final SingletonComponentImpl singletonComponentImpl;

    private ActivityRetainedComponentBuilder(SingletonComponentImpl singletonComponentImpl) {
      this.singletonComponentImpl = singletonComponentImpl;
    }

    @Override
    public ActivityRetainedComponent build() {
      return new ActivityRetainedComponentImpl(singletonComponentImpl);
    }
  }

  // Holds the app-wide caches: database, DAOs and network client are created at most once per
  // component.
  private static final class SingletonComponentImpl extends SingletonComponent {
    private final e9.a_2 applicationModule;

    private final NetworkModule networkModule;

    private final SingletonComponentImpl singletonComponentImpl = this;

    private i9.a_2<AppDatabase> appDatabaseProvider;

    private i9.a_2<ArticleDao> articleDaoProvider;

    private i9.a_2<Object> janitorWorkerFactoryProvider;

    private i9.a_2<y_2> networkClientProvider;

    private i9.a_2<ArticleExtendedDao> articleExtendedDaoProvider;

    private i9.a_2<SourceEndpointDao> sourceEndpointDaoProvider;

    private i9.a_2<SourceDao> sourceDaoProvider;

    private i9.a_2<SourceExtendedDao> sourceExtendedDaoProvider;

    private final DatabaseModule databaseModule;

    private SingletonComponentImpl(e9.a_2 applicationModuleParam,
        NetworkModule networkModuleParam, DatabaseModule databaseModuleParam) {
      this.databaseModule = databaseModuleParam;
      this.applicationModule = applicationModuleParam;
      this.networkModule = networkModuleParam;

      initialize(applicationModuleParam, networkModuleParam, databaseModuleParam);

    }

    /**
     * Not cached: every caller gets a new LocalArticleRepository around the single ArticleDao.
     */
    private LocalArticleRepository getLocalArticleRepository() {
      return new LocalArticleRepository(articleDaoProvider.get());
    }

    /**
     * Builds a new factory wrapping the worker map each time it is called; App gets it once during
     * injection.
     */
    private k0.a_2 getWorkerFactory() {
      return k0.d_2.a(workerFactoryMap());
    }

    /**
     * Provider order does not matter here because SwitchingProvider resolves dependencies lazily
     * at get() time, not during initialization.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final e9.a_2 applicationModuleParam, final NetworkModule networkModuleParam,
        final DatabaseModule databaseModuleParam) {
      // Cached, so every DAO is taken from the same AppDatabase instance.
      this.appDatabaseProvider = h9.b_2.a(new SwitchingProvider<AppDatabase>(singletonComponentImpl, 2));
      this.articleDaoProvider = h9.b_2.a(new SwitchingProvider<ArticleDao>(singletonComponentImpl, 1));
      // Uses a different wrapper than the cached DAOs, so the factory object's lifetime follows
      // that wrapper rather than the singleton cache.
      this.janitorWorkerFactoryProvider = h9.f_2.a(new SwitchingProvider<Object>(singletonComponentImpl, 0));
      this.networkClientProvider = h9.b_2.a(new SwitchingProvider<y_2>(singletonComponentImpl, 3));
      this.articleExtendedDaoProvider = h9.b_2.a(new SwitchingProvider<ArticleExtendedDao>(singletonComponentImpl, 4));
      this.sourceEndpointDaoProvider = h9.b_2.a(new SwitchingProvider<SourceEndpointDao>(singletonComponentImpl, 5));
      this.sourceDaoProvider = h9.b_2.a(new SwitchingProvider<SourceDao>(singletonComponentImpl, 6));
      this.sourceExtendedDaoProvider = h9.b_2.a(new SwitchingProvider<SourceExtendedDao>(singletonComponentImpl, 7));
    }

    private App injectApp(App instance) {
      WorkerFactoryInjector.setWorkerFactory(instance, getWorkerFactory());
      return instance;
    }

    @Override
    public c9.b_2 d() {
      return new ActivityRetainedComponentBuilder(singletonComponentImpl);
    }

    @Override
    public c9.d_2 a() {
      return new ServiceComponentBuilder(singletonComponentImpl);
    }

    /**
     * No entries are supplied, so the returned set is always empty.
     */
    @Override
    public Set<Boolean> c() {
      return Collections.<Boolean>emptySet();
    }

    @Override
    public void inject(App app) {
      injectApp(app);
    }

    /**
     * Key is JanitorWorker's fully qualified name; changing the class name or package without this
     * string leaves that worker without a factory.
     */
    private Map<String, i9.a_2<k0.b_2<? extends ListenableWorker>>> workerFactoryMap(
        ) {
      // Raw cast lets the Object-typed provider stand in for a worker factory provider.
      return Collections.<String, i9.a_2<k0.b_2<? extends ListenableWorker>>>singletonMap("com.pritatra.newslibrary.work.JanitorWorker", ((i9.a_2) (janitorWorkerFactoryProvider)));
    }

    /**
     * Ids 0 to 7 map to the providers set up in initialize(); an unknown id throws AssertionError.
     */
    private static final class SwitchingProvider<T> implements i9.a_2<T> {
      private final SingletonComponentImpl singletonComponentImpl;

      private final int id;

      SwitchingProvider(SingletonComponentImpl singletonComponentImpl, int id) {
        this.singletonComponentImpl = singletonComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0:  {
            // The anonymous factory captures the component so each JanitorWorker gets a new
            // LocalArticleRepository when it is created.
            return (T) (new k0.b_2() {
              @Override
              public JanitorWorker a(Context appContext, WorkerParameters workerParams) {
                return new JanitorWorker(appContext, workerParams, singletonComponentImpl.getLocalArticleRepository());
              }
            });
          }

          case 1:  {
            // Pulls the database through its cached provider, opening it on first DAO request.
            return (T) DatabaseModuleArticleDaoFactory.provide(singletonComponentImpl.databaseModule, singletonComponentImpl.appDatabaseProvider.get());
          }

          case 2:  {
            // The database is built from the application context taken from the application
            // module.
            return (T) DatabaseModuleAppDatabaseFactory.provide(singletonComponentImpl.databaseModule, e9.b_2.a(singletonComponentImpl.applicationModule));
          }

          case 3:  {
            // Network client is also built from the application context and cached by its
            // provider.
            return (T) NetworkModuleClientFactory.provide(singletonComponentImpl.networkModule, e9.b_2.a(singletonComponentImpl.applicationModule));
          }

          case 4:  {
            return (T) DatabaseModuleArticleExtendedDaoFactory.provide(singletonComponentImpl.databaseModule, singletonComponentImpl.appDatabaseProvider.get());
          }

          case 5:  {
            return (T) DatabaseModuleSourceEndpointDaoFactory.provide(singletonComponentImpl.databaseModule, singletonComponentImpl.appDatabaseProvider.get());
          }

          case 6:  {
            return (T) DatabaseModuleSourceDaoFactory.provide(singletonComponentImpl.databaseModule, singletonComponentImpl.appDatabaseProvider.get());
          }

          case 7:  {
            return (T) DatabaseModuleSourceExtendedDaoFactory.provide(singletonComponentImpl.databaseModule, singletonComponentImpl.appDatabaseProvider.get());
          }

          default: throw new AssertionError(id);
        }
      }
    }
  }
}
