/*
 * Turns SourceExtended rows from SourceExtendedDao into Source models with SourceMapper, keeping
 * their order. getSources runs the filtered query once. getSourcesLiveData maps every emission of
 * the observed query, so each refresh yields a new list.
 */
package app.repository.extended;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import app.dao.extended.SourceExtendedDao;
import app.model.SourceExtended;

import feed.model.Source;

import java.util.ArrayList;
import java.util.List;

import mapper.SourceMapper;

/**
 * The visible sources with their endpoints.
 */
public final class SourceExtendedRepository {
    private final SourceExtendedDao sourceExtendedDao;

    public SourceExtendedRepository(SourceExtendedDao sourceExtendedDao) {
        this.sourceExtendedDao = sourceExtendedDao;
    }

    /**
     * Shared by both methods, so the one-shot and observed paths map sources the same way.
     */
    private static List<Source> map(List<SourceExtended> sources) {
        List<Source> result = new ArrayList<>(sources.size());
        for (SourceExtended source : sources) {
            result.add(SourceMapper.map(source));
        }
        return result;
    }

    /** The visible sources that have an endpoint to read articles from. */
    public List<Source> getSources() {
        return map(sourceExtendedDao.getVisibleWithEndpoints());
    }

    public LiveData<List<Source>> getSourcesLiveData() {
        // Transformations.map applies the mapping on the main thread to each new value from the
        // DAO's LiveData.
        return Transformations.map(sourceExtendedDao.observeVisible(), SourceExtendedRepository::map);
    }
}
