/*
 * A static provider that asks a DatabaseModule for the database's SourceEndpointDao, failing
 * instead of returning null.
 */
package app.module;

import app.dao.SourceEndpointDao;
import com.pritatra.newslibrary.data.db.AppDatabase;

import dagger.internal.Preconditions;

/**
 * Provides the SourceEndpointDao from DatabaseModule, in the form Dagger generates.
 */
public final class DatabaseModuleSourceEndpointDaoFactory {
    /**
     * The private constructor leaves only the static method.
     */
    private DatabaseModuleSourceEndpointDaoFactory() {
    }

    public static SourceEndpointDao provide(DatabaseModule instance, AppDatabase database) {
        return Preconditions.checkNotNullFromProvides(instance.provideSourceEndpointDao(database));
    }
}
