/*
 * Implements the article DAO with Room on one shared database. The constructor builds an insert
 * adapter, an update adapter and three reusable delete statements, and the data-access methods run
 * their work through them, mostly inside a transaction on that database. The write adapters bind
 * an ArticleEntity's twelve fields to numbered placeholders. The two readers map cursor rows back
 * into ArticleEntity by column name. Statements taken from a shared statement or from the query
 * pool are handed back in finally blocks, so a failing call does not keep them.
 */
package app.dao;

import android.database.Cursor;

import app.entity.ArticleEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class ArticleDaoImpl extends ArticleDao {
    /**
     * The database that every adapter and shared statement below is bound to; the transactions
     * begun on it here also cover the adapters' writes.
     */
    private final RoomDatabase __db;
    /**
     * Shared by insert and insertAndReturnIds; because of INSERT OR IGNORE, a row that would break
     * a uniqueness constraint is skipped and the existing row is left untouched rather than
     * replaced.
     */
    private final EntityInsertionAdapter<ArticleEntity> __insertionAdapterOfArticle;
    /**
     * Shared by both update overloads; rows are matched by id, and OR ABORT makes a constraint
     * conflict fail the statement with an exception, which leaves the caller's transaction
     * unmarked so it rolls back.
     */
    private final EntityDeletionOrUpdateAdapter<ArticleEntity> __updateAdapterOfArticle;
    /**
     * Acquired and released around each call to deleteFavorites, so one compiled statement serves
     * repeated calls.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteFavorites;
    /**
     * Reused by deleteOlderThan; its single placeholder is rebound on every call before it
     * executes.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteOlderThan;
    /**
     * Removes every article row and takes no arguments.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public ArticleDaoImpl(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfArticle = new EntityInsertionAdapter<ArticleEntity>(database) {

            @Override
            public String createQuery() {
                return "INSERT OR IGNORE INTO `article` (`id`,`title`,`pub_date`,`pub_date_timestamp`,`description`,`content_encoded`,`link`,`image`,`is_read`,`is_favorite`,`created_at`,`source_endpoint_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ArticleEntity entity) {
                // Placeholder indexes 1 to 12 must follow the column order listed in createQuery().
                // Reordering one side only would write values into the wrong columns without any
                // error.
                statement.bindLong(1, entity.getId());
                // Each nullable text field binds SQL NULL explicitly when it is null; the long
                // fields are bound without a null check.
                if (entity.getTitle() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getTitle());
                }
                if (entity.getPubDate() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getPubDate());
                }
                statement.bindLong(4, entity.getPubDateTimestamp());
                if (entity.getDescription() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getDescription());
                }
                if (entity.getContentEncoded() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getContentEncoded());
                }
                if (entity.getLink() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getLink());
                }
                if (entity.getImage() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getImage());
                }
                // Booleans are stored as integers, with true binding 1 and false binding 0; the
                // readers turn any non-zero value back into true.
                final int _tmp = entity.isRead() ? 1 : 0;
                statement.bindLong(9, _tmp);
                final int _tmp_1 = entity.isFavorite() ? 1 : 0;
                statement.bindLong(10, _tmp_1);
                statement.bindLong(11, entity.getCreatedAt());
                statement.bindLong(12, entity.getSourceEndpointId());
            }
        };
        this.__updateAdapterOfArticle = new EntityDeletionOrUpdateAdapter<ArticleEntity>(database) {

            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `article` SET `id` = ?,`title` = ?,`pub_date` = ?,`pub_date_timestamp` = ?,`description` = ?,`content_encoded` = ?,`link` = ?,`image` = ?,`is_read` = ?,`is_favorite` = ?,`created_at` = ?,`source_endpoint_id` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ArticleEntity entity) {
                // Indexes 1 to 12 repeat the insert binding, and the id written at 1 is the same
                // value matched at 13, so this adapter keeps the row's id unchanged.
                statement.bindLong(1, entity.getId());
                if (entity.getTitle() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getTitle());
                }
                if (entity.getPubDate() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getPubDate());
                }
                statement.bindLong(4, entity.getPubDateTimestamp());
                if (entity.getDescription() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getDescription());
                }
                if (entity.getContentEncoded() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getContentEncoded());
                }
                if (entity.getLink() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getLink());
                }
                if (entity.getImage() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getImage());
                }
                final int _tmp = entity.isRead() ? 1 : 0;
                statement.bindLong(9, _tmp);
                final int _tmp_1 = entity.isFavorite() ? 1 : 0;
                statement.bindLong(10, _tmp_1);
                statement.bindLong(11, entity.getCreatedAt());
                statement.bindLong(12, entity.getSourceEndpointId());
                // Index 13 fills the WHERE clause; if no row has this id, the UPDATE changes
                // nothing and raises no error.
                statement.bindLong(13, entity.getId());
            }
        };
        this.__preparedStmtOfDeleteFavorites = new SharedSQLiteStatement(database) {

            @Override
            public String createQuery() {
                // Matches rows whose is_favorite holds 1, the value the adapters bind for a true
                // favorite flag.
                return "DELETE FROM article WHERE is_favorite=1";
            }
        };
        this.__preparedStmtOfDeleteOlderThan = new SharedSQLiteStatement(database) {

            @Override
            public String createQuery() {
                // The bound cutoff is inclusive: with the placeholder set to 1000, rows with
                // created_at 999 or 1000 are removed and a row with 1001 stays.
                return "DELETE FROM article WHERE created_at<=?";
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(database) {

            @Override
            public String createQuery() {
                return "DELETE FROM article";
            }
        };
    }

    /**
     * Returns no converter classes, because every ArticleEntity field is stored directly as a
     * long, integer or text column.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public List<Long> insertAndReturnIds(List<? extends ArticleEntity> objects) {
        // setTransactionSuccessful() is reached only when the body returns normally; endTransaction() in finally runs on every path.
        // An exception from the adapter therefore skips setTransactionSuccessful() but still reaches endTransaction().
        this.__db.assertNotMainThread();
        // All inserts share this one transaction, so either the whole list is committed or, after
        // an exception, none of it is.
        this.__db.beginTransaction();
        try {
            // Ids come back in input order, one per entity; an entity skipped by OR IGNORE gets -1
            // instead of a new row id.
            final List<Long> _result = this.__insertionAdapterOfArticle.insertAndReturnIdsList(objects);
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void delete(List<? extends ArticleEntity> objects) {
        // Wraps the base class's delete in a transaction, so removing the whole list commits as
        // one unit, and an exception partway through rolls back the rows already removed.
        this.__db.beginTransaction();
        try {
            super.delete(objects);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void update(List<? extends ArticleEntity> entities) {
        this.__db.assertNotMainThread();
        // One transaction spans the whole list, so the entities are updated together or not at
        // all.
        this.__db.beginTransaction();
        try {
            // handleMultiple runs the update once per entity; if any one aborts,
            // setTransactionSuccessful is skipped and the updates already made for earlier
            // entities are rolled back as well.
            this.__updateAdapterOfArticle.handleMultiple(entities);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void deleteFavorites() {
        this.__db.assertNotMainThread();
        // The statement is obtained before the try, so it is handed back through release() only after
        // endTransaction() has run. If acquire() throws, there is nothing to hand back.
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteFavorites.acquire();
        this.__db.beginTransaction();
        try {
            // The number of removed rows returned by executeUpdateDelete is not used; deleting
            // when no favorites exist simply removes nothing.
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteFavorites.release(_stmt);
        }
    }

    @Override
    public void deleteOlderThan(long date) {
        this.__db.assertNotMainThread();
        // The shared statement is acquired first, then the cutoff is bound to its only placeholder
        // before the transaction starts, replacing any value left from an earlier call.
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteOlderThan.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, date);
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteOlderThan.release(_stmt);
        }
    }

    @Override
    public ArticleEntity getById(long id) {
        final String _sql = "SELECT * FROM article WHERE id=?";
        // Takes a query object from Room's pool, sized for one argument; the finally block hands
        // it back with release().
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        // This read runs outside any transaction, unlike getByIds.
        this.__db.assertNotMainThread();
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            // Column positions are resolved by name once, before any row is read, so the mapping
            // does not depend on the table's column order; a missing column throws instead of
            // reading the wrong one.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfPubDate = CursorUtil.getColumnIndexOrThrow(_cursor, "pub_date");
            final int _cursorIndexOfPubDateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "pub_date_timestamp");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfContentEncoded = CursorUtil.getColumnIndexOrThrow(_cursor, "content_encoded");
            final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
            final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
            final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "is_read");
            final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "is_favorite");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
            final int _cursorIndexOfSourceEndpointId = CursorUtil.getColumnIndexOrThrow(_cursor, "source_endpoint_id");
            final ArticleEntity _result;
            // moveToFirst() is false on an empty result, so an unknown id returns null; if several
            // rows matched, only the first would be mapped.
            if (_cursor.moveToFirst()) {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                final String _tmpPubDate;
                if (_cursor.isNull(_cursorIndexOfPubDate)) {
                    _tmpPubDate = null;
                } else {
                    _tmpPubDate = _cursor.getString(_cursorIndexOfPubDate);
                }
                final long _tmpPubDateTimestamp;
                _tmpPubDateTimestamp = _cursor.getLong(_cursorIndexOfPubDateTimestamp);
                final String _tmpDescription;
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                    _tmpDescription = null;
                } else {
                    _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                }
                final String _tmpContentEncoded;
                if (_cursor.isNull(_cursorIndexOfContentEncoded)) {
                    _tmpContentEncoded = null;
                } else {
                    _tmpContentEncoded = _cursor.getString(_cursorIndexOfContentEncoded);
                }
                final String _tmpLink;
                if (_cursor.isNull(_cursorIndexOfLink)) {
                    _tmpLink = null;
                } else {
                    _tmpLink = _cursor.getString(_cursorIndexOfLink);
                }
                final String _tmpImage;
                if (_cursor.isNull(_cursorIndexOfImage)) {
                    _tmpImage = null;
                } else {
                    _tmpImage = _cursor.getString(_cursorIndexOfImage);
                }
                final boolean _tmpIsRead;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsRead);
                // Any non-zero stored value reads as true, so 1 gives true and 0 gives false,
                // mirroring the adapters' binding.
                _tmpIsRead = _tmp != 0;
                final boolean _tmpIsFavorite;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsFavorite);
                _tmpIsFavorite = _tmp_1 != 0;
                final long _tmpCreatedAt;
                _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                final long _tmpSourceEndpointId;
                _tmpSourceEndpointId = _cursor.getLong(_cursorIndexOfSourceEndpointId);
                // Constructor arguments follow the same field order as the binding indexes 1 to 12
                // in the adapters.
                _result = new ArticleEntity(_tmpId,_tmpTitle,_tmpPubDate,_tmpPubDateTimestamp,_tmpDescription,_tmpContentEncoded,_tmpLink,_tmpImage,_tmpIsRead,_tmpIsFavorite,_tmpCreatedAt,_tmpSourceEndpointId);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed before release() releases the statement, and both run even when row
            // mapping throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<ArticleEntity> getByIds(long[] ids) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT * FROM article WHERE id in (");
        // ids must not be null, because its length sizes both the placeholder list and the
        // argument count given to the pooled query.
        final int _inputSize = ids.length;
        // For ids {5, 9, 12} this appends three comma-separated placeholders, giving SELECT * FROM
        // article WHERE id in (?,?,?); an empty array appends none, and the empty IN list matches
        // no rows.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Arguments are numbered from 1 in array order, so 5, 9 and 12 bind to placeholders 1, 2
        // and 3.
        for (long _item : ids) {
            _statement.bindLong(_argIndex, _item);
            _argIndex++;
        }
        this.__db.assertNotMainThread();
        // The transaction is ended only after the inner finally has closed the cursor and released
        // the query, because the nested finally blocks unwind from the inside out.
        this.__db.beginTransaction();
        try {
            final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
            try {
                final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                final int _cursorIndexOfPubDate = CursorUtil.getColumnIndexOrThrow(_cursor, "pub_date");
                final int _cursorIndexOfPubDateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "pub_date_timestamp");
                final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                final int _cursorIndexOfContentEncoded = CursorUtil.getColumnIndexOrThrow(_cursor, "content_encoded");
                final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
                final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
                final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "is_read");
                final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "is_favorite");
                final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
                final int _cursorIndexOfSourceEndpointId = CursorUtil.getColumnIndexOrThrow(_cursor, "source_endpoint_id");
                // The list is presized to the row count. IN matches each row at most once, so
                // duplicate ids do not repeat a row. With no ORDER BY, rows come back in SQLite's
                // order rather than the order of ids.
                final List<ArticleEntity> _result = new ArrayList<ArticleEntity>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    final ArticleEntity _item_1;
                    final long _tmpId;
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                    final String _tmpTitle;
                    if (_cursor.isNull(_cursorIndexOfTitle)) {
                        _tmpTitle = null;
                    } else {
                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                    }
                    final String _tmpPubDate;
                    if (_cursor.isNull(_cursorIndexOfPubDate)) {
                        _tmpPubDate = null;
                    } else {
                        _tmpPubDate = _cursor.getString(_cursorIndexOfPubDate);
                    }
                    final long _tmpPubDateTimestamp;
                    _tmpPubDateTimestamp = _cursor.getLong(_cursorIndexOfPubDateTimestamp);
                    final String _tmpDescription;
                    if (_cursor.isNull(_cursorIndexOfDescription)) {
                        _tmpDescription = null;
                    } else {
                        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                    }
                    final String _tmpContentEncoded;
                    if (_cursor.isNull(_cursorIndexOfContentEncoded)) {
                        _tmpContentEncoded = null;
                    } else {
                        _tmpContentEncoded = _cursor.getString(_cursorIndexOfContentEncoded);
                    }
                    final String _tmpLink;
                    if (_cursor.isNull(_cursorIndexOfLink)) {
                        _tmpLink = null;
                    } else {
                        _tmpLink = _cursor.getString(_cursorIndexOfLink);
                    }
                    final String _tmpImage;
                    if (_cursor.isNull(_cursorIndexOfImage)) {
                        _tmpImage = null;
                    } else {
                        _tmpImage = _cursor.getString(_cursorIndexOfImage);
                    }
                    final boolean _tmpIsRead;
                    final int _tmp;
                    _tmp = _cursor.getInt(_cursorIndexOfIsRead);
                    _tmpIsRead = _tmp != 0;
                    final boolean _tmpIsFavorite;
                    final int _tmp_1;
                    _tmp_1 = _cursor.getInt(_cursorIndexOfIsFavorite);
                    _tmpIsFavorite = _tmp_1 != 0;
                    final long _tmpCreatedAt;
                    _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                    final long _tmpSourceEndpointId;
                    _tmpSourceEndpointId = _cursor.getLong(_cursorIndexOfSourceEndpointId);
                    _item_1 = new ArticleEntity(_tmpId,_tmpTitle,_tmpPubDate,_tmpPubDateTimestamp,_tmpDescription,_tmpContentEncoded,_tmpLink,_tmpImage,_tmpIsRead,_tmpIsFavorite,_tmpCreatedAt,_tmpSourceEndpointId);
                    _result.add(_item_1);
                }
                // setTransactionSuccessful() is reached only after every row has been mapped; a mapping exception skips
                // it and goes straight through both finally blocks.
                this.__db.setTransactionSuccessful();
                return _result;
            } finally {
                _cursor.close();
                _statement.release();
            }
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public long insert(ArticleEntity object) {
        this.__db.assertNotMainThread();
        this.__db.beginTransaction();
        try {
            // Returns the new row id, or -1 when OR IGNORE skips the row because it conflicts with
            // an existing one.
            final long _result = this.__insertionAdapterOfArticle.insertAndReturnId(object);
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void delete(ArticleEntity object) {
        // The single-entity form delegates to the base class inside its own transaction, so an
        // exception from that delete is rethrown after the transaction ends without being marked
        // successful.
        this.__db.beginTransaction();
        try {
            super.delete(object);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void update(ArticleEntity object) {
        this.__db.assertNotMainThread();
        this.__db.beginTransaction();
        try {
            // A constraint abort in handle() skips setTransactionSuccessful, so this single update
            // rolls back and the exception reaches the caller.
            this.__updateAdapterOfArticle.handle(object);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }
}
