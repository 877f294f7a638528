/*
 * Implements SourceDao with hand-written SQL on the source table through Room. Writes use Room's
 * prepared insert, update and delete statements, each run in a transaction. Reads acquire a
 * RoomSQLiteQuery, read it through querySources or queryLong, then release it. bindSource and
 * readSource fix the column order and names, and SourceEndpointDaoImpl reuses bindString and
 * queryLong. Every synchronous call asserts it is off the main thread. getAllAsLiveData instead
 * lets Room re-run its query whenever the table changes.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.entity.SourceEntity;

import java.util.ArrayList;
import java.util.List;

public final class SourceDaoImpl extends SourceDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<SourceEntity> __insertionAdapterOfSource;
    private final EntityDeletionOrUpdateAdapter<SourceEntity> __updateAdapterOfSource;
    /**
     * A SharedSQLiteStatement hands out its compiled statement and must get it back through
     * release before the next use.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteById;

    public SourceDaoImpl(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfSource = new EntityInsertionAdapter<SourceEntity>(database) {
            @Override
            public String createQuery() {
                // REPLACE, so saving a source with a known id rewrites its row.
                return "INSERT OR REPLACE INTO `source` (`id`,`title`,`image_asset`,`url`,`is_webpage`,`is_hidden`,`is_user_added`,`position`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, SourceEntity entity) {
                bindSource(statement, entity);
            }
        };
        this.__updateAdapterOfSource = new EntityDeletionOrUpdateAdapter<SourceEntity>(database) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint violation throw. That exception leaves update's
                // transaction unmarked, so the whole batch rolls back.
                return "UPDATE OR ABORT `source` SET `id` = ?,`title` = ?,`image_asset` = ?,`url` = ?,`is_webpage` = ?,`is_hidden` = ?,`is_user_added` = ?,`position` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, SourceEntity entity) {
                bindSource(statement, entity);
                // The ninth parameter is the WHERE id. Because SET id is bound to the same value,
                // a row's id never changes here, and an entity whose id has no row updates
                // nothing.
                statement.bindLong(9, entity.getId());
            }
        };
        this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM source WHERE id=?";
            }
        };
    }

    /**
     * Null strings go to bindNull because SupportSQLiteStatement.bindString rejects null. This
     * method is package-visible so SourceEndpointDaoImpl can use it too.
     */
    static void bindString(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    /**
     * The parameter order follows the column list shared by the insert and update statements.
     * Booleans are stored as 1 or 0, which readSource turns back into booleans. For example, a
     * hidden, user-added web page source binds 1, 1 and 1 at indexes 5 to 7.
     */
    private static void bindSource(SupportSQLiteStatement statement, SourceEntity entity) {
        statement.bindLong(1, entity.getId());
        bindString(statement, 2, entity.getTitle());
        bindString(statement, 3, entity.getImageAsset());
        bindString(statement, 4, entity.getUrl());
        statement.bindLong(5, entity.isWebpage() ? 1 : 0);
        statement.bindLong(6, entity.isHidden() ? 1 : 0);
        statement.bindLong(7, entity.isUserAdded() ? 1 : 0);
        statement.bindLong(8, entity.getPosition());
    }

    /**
     * Reads a source from columns named with the given prefix, as the joined queries alias them.
     */
    public static SourceEntity readSource(Cursor cursor, String prefix) {
        // getColumnIndexOrThrow throws when a prefixed column is missing, so a joined query must
        // alias all eight columns. Any nonzero integer reads back as true.
        return new SourceEntity(
                cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, prefix + "id")),
                cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, prefix + "title")),
                cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, prefix + "image_asset")),
                cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, prefix + "url")),
                cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, prefix + "is_webpage")) != 0,
                cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, prefix + "is_hidden")) != 0,
                cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, prefix + "is_user_added")) != 0,
                cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, prefix + "position")));
    }

    /**
     * Shared by getAll, getById and the LiveData query. It closes the cursor but leaves releasing
     * the query to the caller, because the LiveData query is reused on every refresh.
     */
    private List<SourceEntity> querySources(RoomSQLiteQuery _statement) {
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            // getCount sizes the list up front. No matching rows gives an empty list, not null.
            final List<SourceEntity> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(readSource(_cursor, ""));
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    @Override
    public long insert(SourceEntity object) {
        // Throws IllegalStateException on the main thread unless the database was built to allow
        // main-thread queries.
        this.__db.assertNotMainThread();
        this.__db.beginTransaction();
        try {
            // Returns the inserted row's id, or -1 if SQLite reports the insert failed.
            final long _result = this.__insertionAdapterOfSource.insertAndReturnId(object);
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public List<Long> insertAndReturnIds(List<? extends SourceEntity> objects) {
        this.__db.assertNotMainThread();
        this.__db.beginTransaction();
        try {
            // All rows go in one transaction, so a failure partway leaves none of them stored. The
            // ids come back in input order.
            final List<Long> _result = this.__insertionAdapterOfSource.insertAndReturnIdsList(objects);
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void update(SourceEntity object) {
        // Wraps the single entity in a list so single and batch updates share the transaction code
        // below.
        update(java.util.Collections.singletonList(object));
    }

    @Override
    public void update(List<? extends SourceEntity> entities) {
        this.__db.assertNotMainThread();
        this.__db.beginTransaction();
        try {
            // Binds and runs the update once per entity. An entity whose id matches no row changes
            // nothing and raises no error.
            this.__updateAdapterOfSource.handleMultiple(entities);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public List<SourceEntity> getAll() {
        // Sorted by position into display order. Rows with equal positions come back in no set
        // order.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM source ORDER BY position", 0);
        this.__db.assertNotMainThread();
        try {
            return querySources(_statement);
        } finally {
            // Released in finally, returning the query to Room's pool even if reading throws.
            _statement.release();
        }
    }

    @Override
    public LiveData<List<SourceEntity>> getAllAsLiveData() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM source ORDER BY position", 0);
        // The query is acquired once and kept for the LiveData's life. Room re-runs it off the
        // main thread each time the source table changes while the LiveData is observed. The false
        // flag means the query does not run inside a transaction.
        return this.__db.getInvalidationTracker().createLiveData(new String[] {"source"}, false, () -> querySources(_statement));
    }

    @Override
    public List<Long> getAllIds(boolean includeHidden) {
        // The bound flag short-circuits the WHERE clause. With 1, every row matches; with 0, only
        // rows where is_hidden is 0 match. For example, includeHidden false over id 1 (shown) and
        // id 2 (hidden) returns [1].
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT id FROM source WHERE ? OR is_hidden=0 ORDER BY position", 1);
        _statement.bindLong(1, includeHidden ? 1 : 0);
        this.__db.assertNotMainThread();
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            final List<Long> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // Index 0 is the only selected column, id.
                _result.add(_cursor.getLong(0));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public SourceEntity getById(long id) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM source WHERE id=?", 1);
        _statement.bindLong(1, id);
        this.__db.assertNotMainThread();
        try {
            final List<SourceEntity> _result = querySources(_statement);
            // Returns null when no row has the id, otherwise the first row read.
            return _result.isEmpty() ? null : _result.get(0);
        } finally {
            _statement.release();
        }
    }

    @Override
    public void deleteById(long id) {
        this.__db.assertNotMainThread();
        // The statement is acquired before the transaction and returned in finally after it ends,
        // so the next delete can use it even after a failure.
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteById.acquire();
        _stmt.bindLong(1, id);
        this.__db.beginTransaction();
        try {
            // Deleting an id that has no row changes nothing and does not throw.
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteById.release(_stmt);
        }
    }

    @Override
    public void deleteByIds(List<Long> ids) {
        this.__db.assertNotMainThread();
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM source WHERE id IN (");
        StringUtil.appendPlaceholders(_stringBuilder, ids.size());
        _stringBuilder.append(")");
        // Compiled fresh on each call because the placeholder count follows the list size. For
        // example, three ids give IN (?,?,?).
        final SupportSQLiteStatement _stmt = this.__db.compileStatement(_stringBuilder.toString());
        int _argIndex = 1;
        for (Long _item : ids) {
            // Binds in list order starting at index 1. A null element fails when it is unboxed to
            // long.
            _stmt.bindLong(_argIndex++, _item);
        }
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public Long getMaxId() {
        // Only user-added sources count. MAX over no rows yields SQL NULL, which queryLong returns
        // as null.
        return queryLong(this.__db, "SELECT MAX(id) FROM source WHERE is_user_added=1");
    }

    @Override
    public int count() {
        // COUNT always yields one non-null row, so intValue cannot meet a null here.
        return queryLong(this.__db, "SELECT COUNT(*) FROM source").intValue();
    }

    /**
     * The first column of the first row, null when it is NULL.
     */
    static Long queryLong(RoomDatabase db, String sql) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 0);
        db.assertNotMainThread();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            // Returns null both when there is no row and when the first value is NULL. For
            // example, MAX(id) over ids 4 and 9 returns 9.
            return _cursor.moveToFirst() && !_cursor.isNull(0) ? _cursor.getLong(0) : null;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
