/*
 * Implements the database declared in AppDatabase. createOpenHelper builds a RoomOpenHelper whose
 * delegate creates the source, source_endpoint and article tables and Room's hash row when the
 * file is first created. On each open, the delegate records the database, starts the invalidation
 * tracker and then runs any registered callbacks. The tracker watches the same three tables, so
 * observed queries refresh after writes, and clearAllTables empties all three together.
 */
package com.pritatra.newslibrary.data.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.dao.ArticleDao;
import app.dao.ArticleDaoImpl;
import app.dao.SourceDao;
import app.dao.SourceDaoImpl;
import app.dao.SourceEndpointDao;
import app.dao.SourceEndpointDaoImpl;
import app.dao.extended.ArticleExtendedDao;
import app.dao.extended.ArticleExtendedDaoImpl;
import app.dao.extended.SourceExtendedDao;
import app.dao.extended.SourceExtendedDaoImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Written by hand in the shape room-compiler 2.5 generates.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Stored in room_master_table when the tables are created, and passed to RoomOpenHelper as
     * both the current and the legacy hash. An existing file whose stored hash matches neither is
     * rejected on open.
     */
    private static final String IDENTITY_HASH = "newslibrary-1";

    /**
     * Volatile so that the double-checked creation in the accessors hands threads that skip the
     * lock a fully built DAO.
     */
    private volatile ArticleDao _articleDao;
    private volatile SourceDao _sourceDao;
    private volatile SourceEndpointDao _sourceEndpointDao;
    private volatile ArticleExtendedDao _articleExtendedDao;
    private volatile SourceExtendedDao _sourceExtendedDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Schema version 1; RoomOpenHelper drives these callbacks as the file is created, opened
        // or migrated.
        RoomOpenHelper.Delegate delegate = new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // Flags such as is_webpage and is_hidden are 0/1 integers, and position orders
                // rows within their list.
                db.execSQL("CREATE TABLE IF NOT EXISTS `source` (`id` INTEGER NOT NULL, `title` TEXT, `image_asset` TEXT, `url` TEXT, `is_webpage` INTEGER NOT NULL, `is_hidden` INTEGER NOT NULL, `is_user_added` INTEGER NOT NULL, `position` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // source_id here and source_endpoint_id in article are plain integer columns with
                // no foreign key, so deleting a parent row leaves its child rows in place.
                db.execSQL("CREATE TABLE IF NOT EXISTS `source_endpoint` (`id` INTEGER NOT NULL, `title` TEXT, `url` TEXT, `is_hidden` INTEGER NOT NULL, `is_user_added` INTEGER NOT NULL, `position` INTEGER NOT NULL, `source_id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `article` (`id` INTEGER NOT NULL, `title` TEXT, `pub_date` TEXT, `pub_date_timestamp` INTEGER NOT NULL, `description` TEXT, `content_encoded` TEXT, `link` TEXT, `image` TEXT, `is_read` INTEGER NOT NULL, `is_favorite` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `source_endpoint_id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The fixed key 42 combined with INSERT OR REPLACE keeps a single hash row however
                // often this runs.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `source`");
                db.execSQL("DROP TABLE IF EXISTS `source_endpoint`");
                db.execSQL("DROP TABLE IF EXISTS `article`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                // mCallbacks stays null when no callback was added to the database builder.
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback callback : mCallbacks) {
                        callback.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // mDatabase is set first because the invalidation tracker and the callbacks that
                // follow work through it.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback callback : mCallbacks) {
                        callback.onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        };
        SupportSQLiteOpenHelper.Callback callback = new RoomOpenHelper(configuration, delegate, IDENTITY_HASH, IDENTITY_HASH);
        SupportSQLiteOpenHelper.Configuration config = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name).callback(callback).build();
        // The factory from the configuration builds the actual SQLite helper for the named file; a
        // null name gives an in-memory database.
        return configuration.sqliteOpenHelperFactory.create(config);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // The two empty maps declare no shadow tables and no views. The table names must match the
        // CREATE statements for change notifications to fire.
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), "source", "source_endpoint", "article");
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread unless the builder allowed main-thread queries.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            // One transaction, so the three tables are emptied together or not at all.
            super.beginTransaction();
            db.execSQL("DELETE FROM `source`");
            db.execSQL("DELETE FROM `source_endpoint`");
            db.execSQL("DELETE FROM `article`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Once the transaction has ended, a full WAL checkpoint moves committed pages into the
            // main file. VACUUM then shrinks the file, but it is skipped while an outer
            // transaction is still open, because SQLite refuses to vacuum inside one.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> converters = new HashMap<>();
        // Only ArticleDao declares required type converters; they are keyed by the DAO class so
        // Room can check that the builder supplied them.
        converters.put(ArticleDao.class, ArticleDaoImpl.getRequiredConverters());
        return converters;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> specs) {
        return new ArrayList<>();
    }

    @Override
    public ArticleDao articleDao() {
        // The DAO is built on the first call. The second null check, inside the lock, stops two
        // threads that both saw null from creating two instances; every accessor below locks on
        // the database the same way.
        if (_articleDao == null) {
            synchronized (this) {
                if (_articleDao == null) {
                    _articleDao = new ArticleDaoImpl(this);
                }
            }
        }
        return _articleDao;
    }

    @Override
    public SourceDao sourceDao() {
        if (_sourceDao == null) {
            synchronized (this) {
                if (_sourceDao == null) {
                    _sourceDao = new SourceDaoImpl(this);
                }
            }
        }
        return _sourceDao;
    }

    @Override
    public SourceEndpointDao sourceEndpointDao() {
        if (_sourceEndpointDao == null) {
            synchronized (this) {
                if (_sourceEndpointDao == null) {
                    _sourceEndpointDao = new SourceEndpointDaoImpl(this);
                }
            }
        }
        return _sourceEndpointDao;
    }

    @Override
    public ArticleExtendedDao articleExtendedDao() {
        if (_articleExtendedDao == null) {
            synchronized (this) {
                if (_articleExtendedDao == null) {
                    _articleExtendedDao = new ArticleExtendedDaoImpl(this);
                }
            }
        }
        return _articleExtendedDao;
    }

    @Override
    public SourceExtendedDao sourceExtendedDao() {
        if (_sourceExtendedDao == null) {
            synchronized (this) {
                if (_sourceExtendedDao == null) {
                    _sourceExtendedDao = new SourceExtendedDaoImpl(this);
                }
            }
        }
        return _sourceExtendedDao;
    }
}
