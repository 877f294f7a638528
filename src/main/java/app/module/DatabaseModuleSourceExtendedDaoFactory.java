/*
 * A static provider that asks a DatabaseModule for the database's SourceExtendedDao, failing
 * instead of returning null.
 */
package app.module;

import app.dao.extended.SourceExtendedDao;
import com.pritatra.newslibrary.data.db.AppDatabase;

import dagger.internal.Preconditions;

/**
 * Provides the SourceExtendedDao from DatabaseModule, in the form Dagger generates.
 */
public final class DatabaseModuleSourceExtendedDaoFactory {
    /**
     * The private constructor keeps the class a holder for the static method.
     */
    private DatabaseModuleSourceExtendedDaoFactory() {
    }

    public static SourceExtendedDao provide(DatabaseModule instance, AppDatabase database) {
        return Preconditions.checkNotNullFromProvides(instance.provideSourceExtendedDao(database));
    }
}
