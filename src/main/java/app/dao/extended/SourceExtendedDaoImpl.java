/*
 * Builds lists of visible sources, each with its visible endpoints. query reads the matching
 * sources in position order, then runs one endpoint query per source, all in a single transaction.
 * getVisibleWithEndpoints adds an EXISTS filter, so a source with no visible endpoint is dropped.
 * observeVisible returns a LiveData that is rerun when source or source_endpoint changes, and it
 * keeps sources whose endpoint list is empty.
 */
package app.dao.extended;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import app.dao.SourceDaoImpl;
import app.dao.SourceEndpointDaoImpl;
import app.entity.SourceEntity;
import app.model.SourceExtended;

import java.util.ArrayList;
import java.util.List;

public final class SourceExtendedDaoImpl extends SourceExtendedDao {
    private static final String VISIBLE = "SELECT * FROM source WHERE is_hidden=0";
    /**
     * A correlated subquery: source.id refers to the outer, unaliased source table, so each source
     * is kept only if at least one of its endpoints has is_hidden=0.
     */
    private static final String WITH_ENDPOINTS = " AND EXISTS (SELECT 1 FROM source_endpoint e WHERE e.source_id = source.id AND e.is_hidden=0)";

    private final RoomDatabase __db;

    public SourceExtendedDaoImpl(RoomDatabase database) {
        this.__db = database;
    }

    /**
     * Sources and their endpoints are read in one transaction, so both come from the same state.
     */
    private List<SourceExtended> query(String sql) {
        // The order is appended after any filter. For example, the filtered call runs VISIBLE,
        // then WITH_ENDPOINTS, then " ORDER BY position".
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql + " ORDER BY position", 0);
        this.__db.beginTransaction();
        try {
            final List<SourceEntity> _sources = new ArrayList<>();
            // The source cursor is fully read and closed before any endpoint query runs.
            final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
            try {
                while (_cursor.moveToNext()) {
                    _sources.add(SourceDaoImpl.readSource(_cursor, ""));
                }
            } finally {
                _cursor.close();
            }
            final List<SourceExtended> _result = new ArrayList<>(_sources.size());
            for (SourceEntity _source : _sources) {
                final RoomSQLiteQuery _endpoints = RoomSQLiteQuery.acquire(
                        "SELECT * FROM source_endpoint WHERE source_id=? AND is_hidden=0 ORDER BY position", 1);
                _endpoints.bindLong(1, _source.getId());
                try {
                    _result.add(new SourceExtended(_source, SourceEndpointDaoImpl.queryEndpoints(this.__db, _endpoints)));
                } finally {
                    _endpoints.release();
                }
            }
            // Marking success before returning lets endTransaction commit. If anything throws
            // first, the transaction is ended without it.
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
            // The source statement is released only after the transaction has ended.
            _statement.release();
        }
    }

    @Override
    public List<SourceExtended> getVisibleWithEndpoints() {
        this.__db.assertNotMainThread();
        return query(VISIBLE + WITH_ENDPOINTS);
    }

    @Override
    public LiveData<List<SourceExtended>> observeVisible() {
        // The true flag asks Room to run each recomputation inside a transaction.
        return this.__db.getInvalidationTracker().createLiveData(new String[] {"source", "source_endpoint"}, true,
                () -> query(VISIBLE));
    }
}
