/*
 * Declares the activity component type by joining each screen's activity injector interface with
 * Hilt's activity component and entry-point interfaces; ActivityComponentImpl in
 * DaggerAppComponent supplies the implementations.
 */
package app.di;

import com.pritatra.newslibrary.ui.articleview.ArticleViewActivityInjector;
import com.pritatra.newslibrary.ui.editsource.EditSourceActivityEntryPoint;
import com.pritatra.newslibrary.ui.editsourceendpoint.ActivityInjector;
import com.pritatra.newslibrary.ui.favorite.FavoriteActivityInjector;
import com.pritatra.newslibrary.ui.feed.FeedActivityInjector;
import com.pritatra.newslibrary.ui.home.HomeActivityInjector;

/**
 * Abstract and empty, so every inherited interface method, from the inject methods to
 * fragmentComponentBuilder, is left for the subclass to implement.
 */
public abstract class ActivityComponent implements ArticleViewActivityInjector, EditSourceActivityEntryPoint, ActivityInjector, FavoriteActivityInjector, FeedActivityInjector, HomeActivityInjector, dagger.hilt.android.components.ActivityComponent, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint, dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
