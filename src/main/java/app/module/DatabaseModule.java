package app.module;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.pritatra.newslibrary.data.db.AppDatabase;
import com.pritatra.newslibrary.data.json.DefaultSourceLoader;

import app.dao.ArticleDao;
import app.dao.SourceDao;
import app.dao.SourceEndpointDao;
import app.dao.extended.ArticleExtendedDao;
import app.dao.extended.SourceExtendedDao;

/**
 * The database and its DAOs; the default sources are loaded when the database is first created.
 * The repositories read the stored articles on the main thread before they fetch, so main-thread
 * queries are allowed.
 */
public final class DatabaseModule {

    public AppDatabase provideAppDatabase(Context context) {
        // AppDatabase.NAME is the database file name. allowMainThreadQueries lets the DAOs'
        // assertNotMainThread checks pass on the main thread.
        return Room.databaseBuilder(context, AppDatabase.class, AppDatabase.NAME)
                .addCallback(new RoomDatabase.Callback() {
                    @Override
                    public void onCreate(SupportSQLiteDatabase db) {
                        DefaultSourceLoader.INSTANCE.loadInto(context, db);
                    }
                })
                .allowMainThreadQueries()
                .build();
    }

    /**
     * Each DAO comes from the single AppDatabase passed in.
     */
    public ArticleDao provideArticleDao(AppDatabase database) {
        return database.articleDao();
    }

    public SourceDao provideSourceDao(AppDatabase database) {
        return database.sourceDao();
    }

    public SourceEndpointDao provideSourceEndpointDao(AppDatabase database) {
        return database.sourceEndpointDao();
    }

    public ArticleExtendedDao provideArticleExtendedDao(AppDatabase database) {
        return database.articleExtendedDao();
    }

    public SourceExtendedDao provideSourceExtendedDao(AppDatabase database) {
        return database.sourceExtendedDao();
    }
}
