/*
 * A static provider that asks a DatabaseModule for the database's ArticleExtendedDao, failing
 * instead of returning null.
 */
package app.module;

import app.dao.extended.ArticleExtendedDao;
import com.pritatra.newslibrary.data.db.AppDatabase;

import dagger.internal.Preconditions;

/**
 * Provides the ArticleExtendedDao from DatabaseModule, in the form Dagger generates.
 */
public final class DatabaseModuleArticleExtendedDaoFactory {
    /**
     * The private constructor keeps the class a holder for the static method.
     */
    private DatabaseModuleArticleExtendedDaoFactory() {
    }

    public static ArticleExtendedDao provide(DatabaseModule instance, AppDatabase database) {
        return Preconditions.checkNotNullFromProvides(instance.provideArticleExtendedDao(database));
    }
}
