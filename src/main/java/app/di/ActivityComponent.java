package app.di;

import com.pritatra.newslibrary.ui.articleview.ArticleViewActivityInjector;
import com.pritatra.newslibrary.ui.editsource.EditSourceActivityEntryPoint;
import com.pritatra.newslibrary.ui.editsourceendpoint.ActivityInjector;
import com.pritatra.newslibrary.ui.favorite.FavoriteActivityInjector;
import com.pritatra.newslibrary.ui.feed.FeedActivityInjector;
import com.pritatra.newslibrary.ui.home.HomeActivityInjector;

/**
 * One activity-scoped component serves every activity listed here; each inject method is
 * implemented with an empty body, so these activities receive no field values from it.
 */
public abstract class ActivityComponent implements ArticleViewActivityInjector, EditSourceActivityEntryPoint, ActivityInjector, FavoriteActivityInjector, FeedActivityInjector, HomeActivityInjector, z8.a_2, d9.a_2.a_3, dagger.hilt.android.internal.managers.f_2.a_2, g9.a_2 {
}
