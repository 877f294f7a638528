package app.module;

import app.dao.SourceDao;
import com.pritatra.newslibrary.data.db.AppDatabase;

import dagger.internal.Preconditions;

/**
 * Provides the SourceDao from DatabaseModule, in the form Dagger generates.
 */
public final class DatabaseModuleSourceDaoFactory {
    private DatabaseModuleSourceDaoFactory() {
    }

    public static SourceDao provide(DatabaseModule instance, AppDatabase database) {
        // A null from the module method is rejected here with a NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideSourceDao(database));
    }
}
