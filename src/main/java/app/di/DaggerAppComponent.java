/*
 * Assembles the dependency graph behind BaseApp: Builder creates SingletonComponentImpl, which
 * lazily creates and caches the database, DAOs, OkHttpClient and worker factory, and child
 * components for retained activity scope, activities, fragments, services and view models keep
 * references back to it. Each child is made by a builder that checks its required inputs, and each
 * component resolves bindings through a SwitchingProvider that maps an integer id to one
 * constructor or factory call. Repositories are never cached: every view model, service injection
 * or worker gets new repository objects wrapping the shared DAOs and client.
 */
package app.di;

import android.app.Activity;
import android.app.Service;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.hilt.work.HiltWorkerFactory;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import app.dao.ArticleDao;
import app.dao.SourceDao;
import app.dao.SourceEndpointDao;
import app.dao.extended.ArticleExtendedDao;
import app.dao.extended.SourceExtendedDao;
import app.news.LatestNewsFragment;
import app.news.LatestNewsViewModelKeyProvider;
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

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;
import dagger.internal.SingleCheck;

import data.article.SourceEndpointRepository;
import data.article.SourceRepository;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * The suppressions cover the raw Map and Provider casts in getHiltViewModelMap and
 * workerFactoryMap and the unchecked (T) casts in each SwitchingProvider.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAppComponent {
  // Called from BaseApp's component supplier; the returned Builder must get applicationModule
  // before build(), while the other two modules default.
  public static Builder builder() {
    return new Builder();
  }

  // Collects module instances for SingletonComponentImpl. It has no setters for networkModule or
  // databaseModule, so build() always creates new instances of both.
  public static final class Builder {
    private ApplicationContextModule applicationModule;

    private NetworkModule networkModule;

    private DatabaseModule databaseModule;

    private Builder() {
    }

    public Builder applicationModule(ApplicationContextModule applicationModule) {
      // Rejects null at once with a NullPointerException instead of failing later in build().
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public SingletonComponent build() {
      // Throws IllegalStateException if applicationModule was never set, since the application
      // Context for the database and client comes from it.
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationContextModule.class);
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (databaseModule == null) {
        this.databaseModule = new DatabaseModule();
      }
      // Construction only wires providers; no database, DAO or client exists until something first
      // calls get() on one of them.
      return new SingletonComponentImpl(applicationModule, networkModule, databaseModule);
    }
  }

  // One instance per ViewModelComponentBuilder.build(); its seven providers construct view models
  // on demand, and its private getters create fresh repositories over the singleton DAOs for each
  // view model.
  private static final class ViewModelComponentImpl extends ViewModelComponent {
    private final SingletonComponentImpl singletonComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    /**
     * Self-reference handed to each SwitchingProvider so its cases can call this component's
     * repository getters.
     */
    private final ViewModelComponentImpl viewModelComponentImpl = this;

    /**
     * These provider fields are not wrapped in DoubleCheck, so each get() builds a new view model
     * with new repositories.
     */
    private Provider<ArticleViewActivityViewModel> articleViewActivityViewModelProvider;

    private Provider<EditSourceEndpointFragmentViewModel> editSourceEndpointFragmentViewModelProvider;

    private Provider<EditSourceFragmentViewModel> editSourceFragmentViewModelProvider;

    private Provider<FavoriteFragmentViewModel> favoriteFragmentViewModelProvider;

    private Provider<FeedFragmentViewModel> feedFragmentViewModelProvider;

    private Provider<LatestNewsFragmentViewModel> latestNewsFragmentViewModelProvider;

    private Provider<SourceFragmentViewModel> sourceFragmentViewModelProvider;

    /**
     * savedStateHandle and viewModelLifecycle are checked non-null by the builder; initialize
     * ignores them.
     */
    private ViewModelComponentImpl(SingletonComponentImpl singletonComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl, SavedStateHandle savedStateHandle,
        ViewModelLifecycle viewModelLifecycle) {
      this.singletonComponentImpl = singletonComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;

      // All seven providers are assigned before the constructor returns, so getHiltViewModelMap
      // never sees a null provider.
      initialize(savedStateHandle, viewModelLifecycle);

    }

    /**
     * New per call; only the ArticleExtendedDao inside is shared, cached by
     * SingletonComponentImpl.
     */
    private ArticleExtendedRepository getArticleExtendedRepository() {
      return new ArticleExtendedRepository(singletonComponentImpl.articleExtendedDaoProvider.get());
    }

    /**
     * Every call creates a new RemoteDataSource, data.article.ArticleRepository and
     * ArticleExtendedRepository; only the DAOs and network client underneath are shared.
     */
    private ArticleRepository getArticleRepository() {
      return new ArticleRepository(getRemoteDataSource(), singletonComponentImpl.getLocalArticleRepository(), getArticleExtendedRepository());
    }

    /**
     * New per call around the singleton SourceEndpointDao; used only by the
     * EditSourceEndpointFragmentViewModel case.
     */
    private SourceEndpointRepository getSourceEndpointRepository() {
      return new SourceEndpointRepository(singletonComponentImpl.sourceEndpointDaoProvider.get());
    }

    /**
     * Used by both LatestNewsFragmentViewModel and SourceFragmentViewModel, each receiving its own
     * instance.
     */
    private SourceExtendedRepository getSourceExtendedRepository() {
      return new SourceExtendedRepository(singletonComponentImpl.sourceExtendedDaoProvider.get());
    }

    /**
     * Feeds only EditSourceFragmentViewModel (case 2); each call wraps the same SourceDao.
     */
    private SourceRepository getSourceRepository() {
      return new SourceRepository(singletonComponentImpl.sourceDaoProvider.get());
    }

    /**
     * Each RemoteDataSource is new, but the OkHttpClient it receives is the single cached one, so
     * all remote calls go through one client.
     */
    private RemoteDataSource getRemoteDataSource() {
      return new RemoteDataSource(singletonComponentImpl.networkClientProvider.get());
    }

    /**
     * Each id from 0 to 6 must match the case label in SwitchingProvider.get() that builds the
     * matching type, because the unchecked (T) cast there would not catch a mix-up.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandle, final ViewModelLifecycle viewModelLifecycle) {
      this.articleViewActivityViewModelProvider = new SwitchingProvider<>(singletonComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 0);
      this.editSourceEndpointFragmentViewModelProvider = new SwitchingProvider<>(singletonComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 1);
      this.editSourceFragmentViewModelProvider = new SwitchingProvider<>(singletonComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 2);
      this.favoriteFragmentViewModelProvider = new SwitchingProvider<>(singletonComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 3);
      this.feedFragmentViewModelProvider = new SwitchingProvider<>(singletonComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 4);
      this.latestNewsFragmentViewModelProvider = new SwitchingProvider<>(singletonComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 5);
      this.sourceFragmentViewModelProvider = new SwitchingProvider<>(singletonComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 6);
    }

    /**
     * Keys are fully qualified class names. Example: a lookup of the FeedFragmentViewModel name
     * yields feedFragmentViewModelProvider, whose get() runs case 4 and returns a new
     * FeedFragmentViewModel over a new ArticleRepository. A new map is built on every call, and
     * the raw cast bridges Provider<T> to Provider<ViewModel>.
     */
    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      return (Map) MapBuilder.<String, Provider>newMapBuilder(7).put("com.pritatra.newslibrary.ui.articleview.ArticleViewActivityViewModel", articleViewActivityViewModelProvider).put("com.pritatra.newslibrary.ui.editsourceendpoint.EditSourceEndpointFragmentViewModel", editSourceEndpointFragmentViewModelProvider).put("com.pritatra.newslibrary.ui.editsource.EditSourceFragmentViewModel", editSourceFragmentViewModelProvider).put("com.pritatra.newslibrary.ui.favorite.FavoriteFragmentViewModel", favoriteFragmentViewModelProvider).put("com.pritatra.newslibrary.ui.feed.FeedFragmentViewModel", feedFragmentViewModelProvider).put("com.pritatra.newslibrary.ui.home.latest.LatestNewsFragmentViewModel", latestNewsFragmentViewModelProvider).put("com.pritatra.newslibrary.ui.home.source.SourceFragmentViewModel", sourceFragmentViewModelProvider).build();
    }

    /**
     * A single class serves all seven view model bindings: the id fixed at construction selects
     * which constructor get() calls, and the component references supply the dependencies.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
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
            // Two separate article repositories are passed: a local data.article.ArticleRepository
            // and an article.repository.ArticleRepository that holds another local one, so this
            // view model ends up with two local repository objects over one ArticleDao.
            return (T) new ArticleViewActivityViewModel(singletonComponentImpl.getLocalArticleRepository(), viewModelComponentImpl.getArticleRepository());
          }

          case 1:  {
            return (T) new EditSourceEndpointFragmentViewModel(viewModelComponentImpl.getSourceEndpointRepository());
          }

          case 2:  {
            return (T) new EditSourceFragmentViewModel(viewModelComponentImpl.getSourceRepository());
          }

          case 3:  {
            // Same two-repository pattern as case 0, with a fresh pair for the favorites view
            // model.
            return (T) new FavoriteFragmentViewModel(singletonComponentImpl.getLocalArticleRepository(), viewModelComponentImpl.getArticleRepository());
          }

          case 4:  {
            // Feed gets only the combined article repository, not a separate local one.
            return (T) new FeedFragmentViewModel(viewModelComponentImpl.getArticleRepository());
          }

          case 5:  {
            // Gets a source repository and an article repository, both new, built from cached DAOs
            // and the shared client.
            return (T) new LatestNewsFragmentViewModel(viewModelComponentImpl.getSourceExtendedRepository(), viewModelComponentImpl.getArticleRepository());
          }

          case 6:  {
            // Unlike case 5, no article repository is passed.
            return (T) new SourceFragmentViewModel(viewModelComponentImpl.getSourceExtendedRepository());
          }

          // Reached only if an id outside 0 to 6 was passed, throwing AssertionError with that id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Lifecycle object is cached, so every getActivityRetainedLifecycle() call returns the same
  // instance for this retained scope.
  private static final class ActivityRetainedComponentImpl extends ActivityRetainedComponent {
    private final SingletonComponentImpl singletonComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl = this;

    private Provider<ActivityRetainedLifecycle> lifecycleProvider;

    private ActivityRetainedComponentImpl(SingletonComponentImpl singletonComponentImpl) {
      this.singletonComponentImpl = singletonComponentImpl;

      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // DoubleCheck makes creation lazy and thread-safe: the first getActivityRetainedLifecycle()
      // call runs case 0, and later calls from any thread reuse its result.
      this.lifecycleProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonComponentImpl, activityRetainedComponentImpl, 0));
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return lifecycleProvider.get();
    }

    @Override
    public dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder() {
      // A new builder per call; every activity component built from it keeps a reference to this
      // retained component and passes it on to its fragment and view model builders.
      return new ActivityComponentBuilder(singletonComponentImpl, activityRetainedComponentImpl);
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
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
            // Delegates creation to Hilt's lifecycle module factory; this is the only id this
            // provider handles.
            return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
          }

          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Built per service by ServiceComponentBuilder; the Service argument is checked non-null by the
  // builder but not stored here.
  private static final class ServiceComponentImpl extends ServiceComponent {
    private final SingletonComponentImpl singletonComponentImpl;

    private final ServiceComponentImpl serviceComponentImpl = this;

    private ServiceComponentImpl(SingletonComponentImpl singletonComponentImpl,
        Service serviceParam) {
      this.singletonComponentImpl = singletonComponentImpl;


    }

    private ArticleExtendedRepository getArticleExtendedRepository() {
      return new ArticleExtendedRepository(singletonComponentImpl.articleExtendedDaoProvider.get());
    }

    /**
     * Same wiring as the view model component's getter: a new RemoteDataSource, local repository
     * and extended repository around the singleton DAOs and client.
     */
    private ArticleRepository getArticleRepository() {
      return new ArticleRepository(getRemoteDataSource(), singletonComponentImpl.getLocalArticleRepository(), getArticleExtendedRepository());
    }

    private SourceExtendedRepository getSourceExtendedRepository() {
      return new SourceExtendedRepository(singletonComponentImpl.sourceExtendedDaoProvider.get());
    }

    /**
     * Uses the same client as the view model component's RemoteDataSource, since both read
     * networkClientProvider from the singleton component.
     */
    private RemoteDataSource getRemoteDataSource() {
      return new RemoteDataSource(singletonComponentImpl.networkClientProvider.get());
    }

    /**
     * Sets the widget service's two dependencies through ArticlesWidgetServiceFields, source
     * repository first; each call builds new repository objects for the service.
     */
    private ArticlesWidgetRemoteViewsService injectArticlesWidgetRemoteViewsService(
        ArticlesWidgetRemoteViewsService instance) {
      ArticlesWidgetServiceFields.setSourceExtendedRepository(instance, getSourceExtendedRepository());
      ArticlesWidgetServiceFields.setArticleRepository(instance, getArticleRepository());
      return instance;
    }

    @Override
    public void injectService(ArticlesWidgetRemoteViewsService articlesWidgetRemoteViewsService) {
      injectArticlesWidgetRemoteViewsService(articlesWidgetRemoteViewsService);
    }
  }

  // One per activity; it stores the singleton and retained components and drops the Activity
  // argument. Its inject methods have empty bodies, so calling them sets nothing on the activity;
  // its work is supplying the view model factory and fragment component builders.
  private static final class ActivityComponentImpl extends ActivityComponent {
    private final SingletonComponentImpl singletonComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private final ActivityComponentImpl activityComponentImpl = this;

    private ActivityComponentImpl(SingletonComponentImpl singletonComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl, Activity activityParam) {
      this.singletonComponentImpl = singletonComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;


    }

    @Override
    public void injectActivity(HomeActivity activity) {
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

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Each call builds the key set again and a new ViewModelComponentBuilder bound to this
      // activity's retained component, so every view model component made through it shares that
      // retained component and the singletons.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelComponentBuilder(singletonComponentImpl, activityRetainedComponentImpl));
    }

    @Override
    public dagger.hilt.android.internal.builders.FragmentComponentBuilder fragmentComponentBuilder() {
      // Fragment components keep this activity component as their parent, which is how
      // FragmentComponentImpl reaches getHiltInternalFactoryFactory.
      return new FragmentComponentBuilder(singletonComponentImpl, activityRetainedComponentImpl, activityComponentImpl);
    }

    /**
     * Must list the same seven classes as the provider map in
     * ViewModelComponentImpl.getHiltViewModelMap(); a key missing from either side leaves that view
     * model unavailable.
     */
    public Set<String> getViewModelKeys() {
      // Four key providers are read through getViewModelKey() and two through getKey(), plus
      // EditSourceEndpointViewModelKey; all must return distinct strings or the set holds fewer
      // than seven.
      return SetBuilder.<String>newSetBuilder(7).add(ArticleViewActivityViewModelKeyProvider.getViewModelKey()).add(EditSourceEndpointViewModelKey.getViewModelKey()).add(EditSourceViewModelKeyProvider.getViewModelKey()).add(FavoriteViewModelKeyProvider.getKey()).add(FeedViewModelKeyProvider.getKey()).add(LatestNewsViewModelKeyProvider.getViewModelKey()).add(SourceViewModelKeyProvider.getViewModelKey()).build();
    }
  }

  // One per fragment, linked to its activity's components; the Fragment argument is dropped, and
  // each inject method has an empty body.
  private static final class FragmentComponentImpl extends FragmentComponent {
    private final SingletonComponentImpl singletonComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    private final FragmentComponentImpl fragmentComponentImpl = this;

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

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Fragments reuse the host activity's factory, so a view model lookup from a fragment sees
      // the same seven keys and the same retained component as the activity.
      return activityComponentImpl.getHiltInternalFactoryFactory();
    }
  }

  // Both savedStateHandle and viewModelLifecycle must be set before build(), else build() fails.
  private static final class ViewModelComponentBuilder implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
    private final SingletonComponentImpl singletonComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelComponentBuilder(SingletonComponentImpl singletonComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl) {
      this.singletonComponentImpl = singletonComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
    }

    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle savedStateHandle) {
      // Null is rejected here, before build() checks that the field was set.
      this.savedStateHandle = Preconditions.checkNotNull(savedStateHandle);
      return this;
    }

    @Override
    public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public ViewModelComponent build() {
      // savedStateHandle is checked first, so if neither input was set the exception names
      // SavedStateHandle.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelComponentImpl(singletonComponentImpl, activityRetainedComponentImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  // Builds one ServiceComponentImpl per service; the service must be set first or build() throws
  // IllegalStateException.
  private static final class ServiceComponentBuilder implements dagger.hilt.android.internal.builders.ServiceComponentBuilder {
    private final SingletonComponentImpl singletonComponentImpl;

    private Service service;

    private ServiceComponentBuilder(SingletonComponentImpl singletonComponentImpl) {
      this.singletonComponentImpl = singletonComponentImpl;
    }

    @Override
    public ServiceComponentBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public ServiceComponent build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      // The Service is passed on, but ServiceComponentImpl's constructor does not keep it.
      return new ServiceComponentImpl(singletonComponentImpl, service);
    }
  }

  // Holds the three parent components; build() needs a non-null fragment, which
  // FragmentComponentImpl then ignores.
  private static final class FragmentComponentBuilder implements dagger.hilt.android.internal.builders.FragmentComponentBuilder {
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
    public FragmentComponentBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public FragmentComponent build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentComponentImpl(singletonComponentImpl, activityRetainedComponentImpl, activityComponentImpl, fragment);
    }
  }

  // Each activity gets its own ActivityComponentImpl, but all built from one retained component
  // share its references.
  private static final class ActivityComponentBuilder implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
    private final SingletonComponentImpl singletonComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private Activity activity;

    private ActivityComponentBuilder(SingletonComponentImpl singletonComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl) {
      this.singletonComponentImpl = singletonComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
    }

    @Override
    public ActivityComponentBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public ActivityComponent build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityComponentImpl(singletonComponentImpl, activityRetainedComponentImpl, activity);
    }
  }

  // Needs no input; each build() makes a new retained component with its own lazily created
  // lifecycle.
  private static final class ActivityRetainedComponentBuilder implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
    private final SingletonComponentImpl singletonComponentImpl;

    private ActivityRetainedComponentBuilder(SingletonComponentImpl singletonComponentImpl) {
      this.singletonComponentImpl = singletonComponentImpl;
    }

    @Override
    public ActivityRetainedComponent build() {
      return new ActivityRetainedComponentImpl(singletonComponentImpl);
    }
  }

  // Root of the graph: it keeps the three modules and eight cached providers, seven DoubleCheck
  // and one SingleCheck, which child components read directly through field access.
  private static final class SingletonComponentImpl extends SingletonComponent {
    private final ApplicationContextModule applicationModule;

    private final NetworkModule networkModule;

    private final SingletonComponentImpl singletonComponentImpl = this;

    private Provider<AppDatabase> appDatabaseProvider;

    private Provider<ArticleDao> articleDaoProvider;

    /**
     * SingleCheck caches without locking, so concurrent first calls may each build a factory, but
     * later calls return one stored instance.
     */
    private Provider<Object> janitorWorkerFactoryProvider;

    /**
     * Shared by every RemoteDataSource across view model and service components.
     */
    private Provider<OkHttpClient> networkClientProvider;

    private Provider<ArticleExtendedDao> articleExtendedDaoProvider;

    private Provider<SourceEndpointDao> sourceEndpointDaoProvider;

    private Provider<SourceDao> sourceDaoProvider;

    private Provider<SourceExtendedDao> sourceExtendedDaoProvider;

    private final DatabaseModule databaseModule;

    private SingletonComponentImpl(ApplicationContextModule applicationModuleParam,
        NetworkModule networkModuleParam, DatabaseModule databaseModuleParam) {
      // Fields are assigned before initialize so they are in place when SwitchingProvider cases
      // later read databaseModule, applicationModule and networkModule.
      this.databaseModule = databaseModuleParam;
      this.applicationModule = applicationModuleParam;
      this.networkModule = networkModuleParam;

      initialize(applicationModuleParam, networkModuleParam, databaseModuleParam);

    }

    /**
     * Not cached: every caller gets a new data.article.ArticleRepository around the single ArticleDao.
     */
    private data.article.ArticleRepository getLocalArticleRepository() {
      return new data.article.ArticleRepository(articleDaoProvider.get());
    }

    /**
     * Builds a new HiltWorkerFactory per call from the single-entry worker map; it is called from
     * injectApp.
     */
    private HiltWorkerFactory getWorkerFactory() {
      return WorkerFactoryModule_ProvideFactoryFactory.provideFactory(workerFactoryMap());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule applicationModuleParam, final NetworkModule networkModuleParam,
        final DatabaseModule databaseModuleParam) {
      // Creation order here does not matter because no provider resolves until get(). Example: the
      // first articleDaoProvider.get() runs case 1, which calls appDatabaseProvider.get() and runs
      // case 2 to build the AppDatabase once; later DAO requests reuse that database.
      this.appDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<AppDatabase>(singletonComponentImpl, 2));
      this.articleDaoProvider = DoubleCheck.provider(new SwitchingProvider<ArticleDao>(singletonComponentImpl, 1));
      // The worker factory uses SingleCheck instead of DoubleCheck, unlike every other singleton
      // binding here.
      this.janitorWorkerFactoryProvider = SingleCheck.provider(new SwitchingProvider<Object>(singletonComponentImpl, 0));
      this.networkClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonComponentImpl, 3));
      this.articleExtendedDaoProvider = DoubleCheck.provider(new SwitchingProvider<ArticleExtendedDao>(singletonComponentImpl, 4));
      this.sourceEndpointDaoProvider = DoubleCheck.provider(new SwitchingProvider<SourceEndpointDao>(singletonComponentImpl, 5));
      this.sourceDaoProvider = DoubleCheck.provider(new SwitchingProvider<SourceDao>(singletonComponentImpl, 6));
      this.sourceExtendedDaoProvider = DoubleCheck.provider(new SwitchingProvider<SourceExtendedDao>(singletonComponentImpl, 7));
    }

    private App injectApp(App instance) {
      // Runs once per inject(App) call, which BaseApp guards with its injected flag; each call
      // would build a fresh HiltWorkerFactory.
      WorkerFactoryInjector.setWorkerFactory(instance, getWorkerFactory());
      return instance;
    }

    @Override
    public dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // Each call creates a new retained component builder, so every retained scope gets separate
      // components over the same singletons.
      return new ActivityRetainedComponentBuilder(singletonComponentImpl);
    }

    @Override
    public dagger.hilt.android.internal.builders.ServiceComponentBuilder serviceComponentBuilder() {
      // Services get a new builder per call and share only singleton-level objects.
      return new ServiceComponentBuilder(singletonComponentImpl);
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      // An empty set means no value was contributed for Hilt's fragment getContext flag.
      return Collections.<Boolean>emptySet();
    }

    @Override
    public void inject(App app) {
      // Entry point from AppInjector; BaseApp reaches it with this component cast to AppInjector.
      injectApp(app);
    }

    private Map<String, Provider<WorkerAssistedFactory<? extends ListenableWorker>>> workerFactoryMap(
        ) {
      // The key is JanitorWorker's fully qualified class name; a worker class without an entry
      // here gets no factory from this map. The raw cast adapts the Object-typed provider to the
      // map's Provider type.
      return Collections.<String, Provider<WorkerAssistedFactory<? extends ListenableWorker>>>singletonMap("com.pritatra.newslibrary.work.JanitorWorker", ((Provider) (janitorWorkerFactoryProvider)));
    }

    /**
     * Resolves the eight singleton bindings by id; the DoubleCheck or SingleCheck wrappers around
     * it cache results, so each case runs once per component, apart from the SingleCheck race.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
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
            // data.article.ArticleRepository when it is created.
            return (T) (new WorkerAssistedFactory() {
              @Override
              public JanitorWorker create(Context appContext, WorkerParameters workerParams) {
                return new JanitorWorker(appContext, workerParams, singletonComponentImpl.getLocalArticleRepository());
              }
            });
          }

          case 1:  {
            // Each DAO case pulls the cached AppDatabase, so all five DAO kinds come from one
            // database instance.
            return (T) DatabaseModuleArticleDaoFactory.provide(singletonComponentImpl.databaseModule, singletonComponentImpl.appDatabaseProvider.get());
          }

          case 2:  {
            // The database is built from the DatabaseModule with the application Context taken
            // from the ApplicationContextModule given to the Builder.
            return (T) DatabaseModuleAppDatabaseFactory.provide(singletonComponentImpl.databaseModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponentImpl.applicationModule));
          }

          case 3:  {
            // The client also receives the application Context; being wrapped in DoubleCheck, it
            // is built once.
            return (T) NetworkModuleClientFactory.provide(singletonComponentImpl.networkModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponentImpl.applicationModule));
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

          // Ids outside 0 to 7 mean a mismatch with initialize and throw AssertionError.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
