package app.module;

import app.dao.ArticleDao;
import com.pritatra.newslibrary.data.db.AppDatabase;

import dagger.internal.Preconditions;

/**
 * Provides the ArticleDao from DatabaseModule, in the form Dagger generates.
 */
public final class DatabaseModuleArticleDaoFactory {
    private DatabaseModuleArticleDaoFactory() {
    }

    public static ArticleDao provide(DatabaseModule instance, AppDatabase database) {
        // checkNotNullFromProvides throws NullPointerException when the module returns null
        // instead of a DAO.
        return Preconditions.checkNotNullFromProvides(instance.provideArticleDao(database));
    }
}
