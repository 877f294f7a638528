package app.di;

import com.pritatra.newslibrary.ui.editsource.EditSourceFragmentEntryPoint;
import com.pritatra.newslibrary.ui.editsourceendpoint.FragmentInjector;
import com.pritatra.newslibrary.ui.favorite.FavoriteFragmentInjector;
import com.pritatra.newslibrary.ui.feed.FeedFragmentInjector;
import app.latest.LatestNewsFragmentInjector;
import app.source.SourceFragmentInjector;

/**
 * One fragment-scoped component serves all listed fragments; its inject methods set no fields.
 */
public abstract class FragmentComponent implements EditSourceFragmentEntryPoint, FragmentInjector, FavoriteFragmentInjector, FeedFragmentInjector, LatestNewsFragmentInjector, SourceFragmentInjector, z8.c_2, d9.a_2.b_2, g9.a_2 {
}
