/*
 * Runs the joined article queries behind ArticleExtendedDao. Each query is the shared SELECT join
 * of article, endpoint and source plus a WHERE clause, and the list queries add the newest-first
 * order. getByEndpointIds and getById build and bind a RoomSQLiteQuery, call query, and release
 * the statement in a finally block. getFavorites hands the same kind of statement to a LiveData,
 * which the invalidation tracker reruns whenever article, source_endpoint or source changes. query
 * turns every row into an ArticleExtended from three readers: unprefixed article columns, e_
 * endpoint columns and s_ source columns.
 */
package app.dao.extended;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import app.dao.SourceDaoImpl;
import app.dao.SourceEndpointDaoImpl;
import app.entity.ArticleEntity;
import app.model.ArticleExtended;
import app.model.SourceEndpointExtended;

import java.util.ArrayList;
import java.util.List;

public final class ArticleExtendedDaoImpl extends ArticleExtendedDao {
    /**
     * Article columns keep their names; endpoint and source columns are prefixed e_ and s_.
     */
    private static final String SELECT = "SELECT a.*,"
            + " e.id AS e_id, e.title AS e_title, e.url AS e_url, e.is_hidden AS e_is_hidden,"
            + " e.is_user_added AS e_is_user_added, e.position AS e_position, e.source_id AS e_source_id,"
            + " s.id AS s_id, s.title AS s_title, s.image_asset AS s_image_asset, s.url AS s_url,"
            + " s.is_webpage AS s_is_webpage, s.is_hidden AS s_is_hidden, s.is_user_added AS s_is_user_added,"
            + " s.position AS s_position"
            + " FROM article a INNER JOIN source_endpoint e ON a.source_endpoint_id = e.id"
            + " INNER JOIN source s ON e.source_id = s.id";
    /**
     * Sorts by the numeric timestamp rather than the pub_date text, so larger values come first.
     * getById leaves it out because it matches one id.
     */
    private static final String ORDER = " ORDER BY a.pub_date_timestamp DESC";

    private final RoomDatabase __db;

    public ArticleExtendedDaoImpl(RoomDatabase database) {
        this.__db = database;
    }

    /**
     * Reads columns by their bare names. This works because a.* keeps the article names and every
     * joined column is aliased with a prefix, so "id" here can only be the article's id and not
     * e_id or s_id.
     */
    private static ArticleEntity readArticle(Cursor cursor) {
        return new ArticleEntity(
                cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "id")),
                cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "title")),
                cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "pub_date")),
                cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "pub_date_timestamp")),
                cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "description")),
                cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "content_encoded")),
                cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "link")),
                cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "image")),
                cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "is_read")) != 0,
                cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "is_favorite")) != 0,
                cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "created_at")),
                cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "source_endpoint_id")));
    }

    /**
     * Does not release the statement; each caller releases its own. The cursor is closed in the
     * finally block even when reading a row throws.
     */
    private List<ArticleExtended> query(RoomSQLiteQuery _statement) {
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            // getCount sizes the list to the number of rows up front.
            final List<ArticleExtended> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(new ArticleExtended(readArticle(_cursor), new SourceEndpointExtended(
                        SourceEndpointDaoImpl.readEndpoint(_cursor, "e_"), SourceDaoImpl.readSource(_cursor, "s_"))));
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    @Override
    public List<ArticleExtended> getByEndpointIds(long[] endpointIds) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append(SELECT).append(" WHERE a.source_endpoint_id IN (");
        // Writes one comma-separated placeholder per id. For example, three ids give "IN (?,?,?)",
        // matching the argument count passed to acquire.
        StringUtil.appendPlaceholders(_stringBuilder, endpointIds.length);
        _stringBuilder.append(")").append(ORDER);
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), endpointIds.length);
        // SQLite bind positions start at 1, so the ids fill positions 1 through the array's length
        // in order.
        int _argIndex = 1;
        for (long _item : endpointIds) {
            _statement.bindLong(_argIndex++, _item);
        }
        this.__db.assertNotMainThread();
        try {
            return query(_statement);
        } finally {
            _statement.release();
        }
    }

    @Override
    public ArticleExtended getById(long id) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(SELECT + " WHERE a.id=?", 1);
        _statement.bindLong(1, id);
        this.__db.assertNotMainThread();
        try {
            final List<ArticleExtended> _result = query(_statement);
            // Returns null when no article has that id.
            return _result.isEmpty() ? null : _result.get(0);
        } finally {
            _statement.release();
        }
    }

    @Override
    public LiveData<List<ArticleExtended>> getFavorites() {
        // No arguments are bound. The same statement object is reused every time the LiveData
        // recomputes, so it is never released here.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(SELECT + " WHERE a.is_favorite=1" + ORDER, 0);
        // The table list decides which changes rerun the query. A change to an endpoint or source
        // title therefore refreshes the favourites too. The false flag runs the query outside a
        // transaction.
        return this.__db.getInvalidationTracker().createLiveData(new String[] {"article", "source_endpoint", "source"}, false,
                () -> query(_statement));
    }
}
