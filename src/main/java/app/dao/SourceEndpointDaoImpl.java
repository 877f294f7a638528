/*
 * Implements the endpoint DAO with hand-written SQL on the source_endpoint table, following the
 * pattern of SourceDaoImpl. Each write runs in a transaction through Room's prepared statements.
 * Each read acquires a RoomSQLiteQuery, reads it through queryEndpoints or
 * SourceDaoImpl.queryLong, and releases it. bindEndpoint and readEndpoint fix the column order and
 * names. bySourceId builds the per-source query that both the list read and the LiveData read use.
 * Every synchronous call checks it is off the main thread.
 */
package app.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.entity.SourceEndpointEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SourceEndpointDaoImpl extends SourceEndpointDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<SourceEndpointEntity> __insertionAdapterOfSourceEndpoint;
    private final EntityDeletionOrUpdateAdapter<SourceEndpointEntity> __updateAdapterOfSourceEndpoint;
    private final SharedSQLiteStatement __preparedStmtOfDeleteById;

    public SourceEndpointDaoImpl(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfSourceEndpoint = new EntityInsertionAdapter<SourceEndpointEntity>(database) {
            @Override
            public String createQuery() {
                // REPLACE, so saving an endpoint with a known id rewrites its row.
                return "INSERT OR REPLACE INTO `source_endpoint` (`id`,`title`,`url`,`is_hidden`,`is_user_added`,`position`,`source_id`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, SourceEndpointEntity entity) {
                bindEndpoint(statement, entity);
            }
        };
        this.__updateAdapterOfSourceEndpoint = new EntityDeletionOrUpdateAdapter<SourceEndpointEntity>(database) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint violation throw. That leaves update's transaction
                // unmarked, so the whole batch rolls back.
                return "UPDATE OR ABORT `source_endpoint` SET `id` = ?,`title` = ?,`url` = ?,`is_hidden` = ?,`is_user_added` = ?,`position` = ?,`source_id` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, SourceEndpointEntity entity) {
                bindEndpoint(statement, entity);
                // The eighth parameter is the WHERE id. It is bound to the same value as SET id,
                // so an endpoint keeps its id.
                statement.bindLong(8, entity.getId());
            }
        };
        this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM source_endpoint WHERE id=?";
            }
        };
    }

    /**
     * The order must match the column lists of both the insert and the update. Flags are stored as
     * 1 or 0. For example, an endpoint at position 3 of source 12 binds 3 at index 6 and 12 at
     * index 7.
     */
    private static void bindEndpoint(SupportSQLiteStatement statement, SourceEndpointEntity entity) {
        statement.bindLong(1, entity.getId());
        // Reuses the null-aware binding from the source DAO, so a null title or url is stored as
        // SQL NULL.
        SourceDaoImpl.bindString(statement, 2, entity.getTitle());
        SourceDaoImpl.bindString(statement, 3, entity.getUrl());
        statement.bindLong(4, entity.isHidden() ? 1 : 0);
        statement.bindLong(5, entity.isUserAdded() ? 1 : 0);
        statement.bindLong(6, entity.getPosition());
        statement.bindLong(7, entity.getSourceId());
    }

    /**
     * Reads an endpoint from columns named with the given prefix, as the joined queries alias them.
     */
    public static SourceEndpointEntity readEndpoint(Cursor cursor, String prefix) {
        // Every prefixed column must exist or getColumnIndexOrThrow throws. Nonzero integers read
        // back as true.
        return new SourceEndpointEntity(
                cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, prefix + "id")),
                cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, prefix + "title")),
                cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, prefix + "url")),
                cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, prefix + "is_hidden")) != 0,
                cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, prefix + "is_user_added")) != 0,
                cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, prefix + "position")),
                cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, prefix + "source_id")));
    }

    /**
     * Public and static so any endpoint query can be run against a given database. It closes the
     * cursor, but the caller still owns releasing the query.
     */
    public static List<SourceEndpointEntity> queryEndpoints(RoomDatabase db, RoomSQLiteQuery _statement) {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            final List<SourceEndpointEntity> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(readEndpoint(_cursor, ""));
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    /**
     * Returns an acquired query that the caller must release. Endpoints come back ordered by
     * position within the one source.
     */
    private static RoomSQLiteQuery bySourceId(long sourceId) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM source_endpoint WHERE source_id=? ORDER BY position", 1);
        _statement.bindLong(1, sourceId);
        return _statement;
    }

    @Override
    public long insert(SourceEndpointEntity object) {
        this.__db.assertNotMainThread();
        this.__db.beginTransaction();
        try {
            // Returns the inserted row's id, or -1 if SQLite reports the insert failed.
            final long _result = this.__insertionAdapterOfSourceEndpoint.insertAndReturnId(object);
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public List<Long> insertAndReturnIds(List<? extends SourceEndpointEntity> objects) {
        this.__db.assertNotMainThread();
        this.__db.beginTransaction();
        try {
            // One transaction covers the batch, so a failure inserts none of it. The ids follow
            // the input order.
            final List<Long> _result = this.__insertionAdapterOfSourceEndpoint.insertAndReturnIdsList(objects);
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void update(SourceEndpointEntity object) {
        // Wraps the single entity in a list so it goes through the batch path and its transaction.
        update(Collections.singletonList(object));
    }

    @Override
    public void update(List<? extends SourceEndpointEntity> entities) {
        this.__db.assertNotMainThread();
        this.__db.beginTransaction();
        try {
            // Runs once per entity. An entity whose id has no row changes nothing.
            this.__updateAdapterOfSourceEndpoint.handleMultiple(entities);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public List<SourceEndpointEntity> getAllBySourceId(long sourceId) {
        final RoomSQLiteQuery _statement = bySourceId(sourceId);
        this.__db.assertNotMainThread();
        try {
            // A source with no endpoints gives an empty list, not null.
            return queryEndpoints(this.__db, _statement);
        } finally {
            _statement.release();
        }
    }

    @Override
    public LiveData<List<SourceEndpointEntity>> observeAllBySourceId(long sourceId) {
        final RoomSQLiteQuery _statement = bySourceId(sourceId);
        // Re-runs whenever source_endpoint changes while the LiveData is observed. A change only
        // to the source table does not refresh it.
        return this.__db.getInvalidationTracker().createLiveData(new String[] {"source_endpoint"}, false,
                () -> queryEndpoints(this.__db, _statement));
    }

    @Override
    public SourceEndpointEntity getById(long id) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM source_endpoint WHERE id=?", 1);
        _statement.bindLong(1, id);
        this.__db.assertNotMainThread();
        try {
            final List<SourceEndpointEntity> _result = queryEndpoints(this.__db, _statement);
            // Null when no endpoint has the id.
            return _result.isEmpty() ? null : _result.get(0);
        } finally {
            _statement.release();
        }
    }

    @Override
    public void deleteById(long id) {
        this.__db.assertNotMainThread();
        // The statement is acquired before the transaction and returned in finally, so the next
        // delete can use it even after a failure.
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteById.acquire();
        _stmt.bindLong(1, id);
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteById.release(_stmt);
        }
    }

    @Override
    public Integer getMaxPosition() {
        // Takes the maximum over every source's endpoints, not just one source's, and gives null
        // when the table is empty. For example, positions 0, 2 and 5 give 5.
        final Long _result = SourceDaoImpl.queryLong(this.__db, "SELECT MAX(position) FROM source_endpoint");
        return _result == null ? null : _result.intValue();
    }

    @Override
    public Long getLastUserAddedId() {
        // Only endpoints marked user-added count. The result is null when there are none.
        return SourceDaoImpl.queryLong(this.__db, "SELECT MAX(id) FROM source_endpoint WHERE is_user_added=1");
    }
}
