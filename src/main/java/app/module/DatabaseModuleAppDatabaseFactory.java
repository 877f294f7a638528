package app.module;

import android.content.Context;
import com.pritatra.newslibrary.data.db.AppDatabase;

import dagger.internal.Preconditions;

/**
 * Provides the AppDatabase from DatabaseModule, in the form Dagger generates.
 */
public final class DatabaseModuleAppDatabaseFactory {
    /**
     * Holds only a static method and is never instantiated.
     */
    private DatabaseModuleAppDatabaseFactory() {
    }

    public static AppDatabase provide(DatabaseModule instance, Context context) {
        // Throws NullPointerException if the module returns null, since a provided value must not
        // be null.
        return Preconditions.checkNotNullFromProvides(instance.provideAppDatabase(context));
    }
}
