/*
 * Declares the fragment component type by joining the per-screen fragment injector interfaces with
 * Hilt's fragment component and view model entry point; FragmentComponentImpl supplies the bodies.
 */
package app.di;

import com.pritatra.newslibrary.ui.editsource.EditSourceFragmentEntryPoint;
import com.pritatra.newslibrary.ui.editsourceendpoint.FragmentInjector;
import com.pritatra.newslibrary.ui.favorite.FavoriteFragmentInjector;
import com.pritatra.newslibrary.ui.feed.FeedFragmentInjector;
import app.news.LatestNewsFragmentInjector;
import app.source.SourceFragmentInjector;

/**
 * FragmentEntryPoint is what makes FragmentComponentImpl expose getHiltInternalFactoryFactory,
 * which it forwards to the activity component.
 */
public abstract class FragmentComponent implements EditSourceFragmentEntryPoint, FragmentInjector, FavoriteFragmentInjector, FeedFragmentInjector, LatestNewsFragmentInjector, SourceFragmentInjector, dagger.hilt.android.components.FragmentComponent, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
