/*
 * Manages sources through a SourceDao and renumbers their positions after a deletion. It offers
 * both raw entity reads and a LiveData view that maps each emitted list to Source models with
 * SourceMapper. Saving a single entity is an insert on the DAO, and reindex reuses it to store
 * each renumbered row.
 */
package data.article;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import app.dao.SourceDao;
import app.entity.SourceEntity;
import mapper.SourceMapper;

import feed.model.Source;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class SourceRepository {
    private final SourceDao sourceDao;

    public SourceRepository(SourceDao sourceDao) {
        Intrinsics.checkNotNullParameter(sourceDao, "sourceDao");
        this.sourceDao = sourceDao;
    }

    // Deletes the source, then renumbers the remaining sources starting at 1.
    public final void reindex(long deletedId) {
        // The delete must come first so the removed source is not given a position. The rest are
        // numbered 1 to n across all sources in getAll's order; for example, three sources with
        // the first removed become 1 and 2.
        this.sourceDao.deleteById(deletedId);
        Iterator<SourceEntity> iterator = this.sourceDao.getAll().iterator();
        int position = 1;
        while (iterator.hasNext()) {
            SourceEntity entity = iterator.next();
            entity.setPosition(position);
            save(entity);
            position++;
        }
    }

    public final List<SourceEntity> getAll() {
        return this.sourceDao.getAll();
    }

    private static final List mapEntities(List list) {
        Intrinsics.checkNotNullExpressionValue(list, "it");
        // Capacity falls back to 10 when the list is not a Collection.
        Collection destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (SourceEntity entity : (List<SourceEntity>) list) {
            destination.add(SourceMapper.companion.map(entity));
        }
        return CollectionsKt.toList(destination);
    }

    public final LiveData<List<Source>> observeAll() {
        LiveData data = Transformations.map(this.sourceDao.getAllAsLiveData(), list -> mapEntities(list));
        Intrinsics.checkNotNullExpressionValue(data, "map(sourceDao.getAllLive\u2026ity) }.toList()\n        }");
        return data;
    }

    public final SourceEntity getById(long id) {
        return this.sourceDao.getById(id);
    }

    /**
     * Returns the DAO's count as a primitive int, so unlike the endpoint repository's getCount it
     * is never null.
     */
    public final int getCount() {
        return this.sourceDao.count();
    }

    public final Long getMaxId() {
        return this.sourceDao.getMaxId();
    }

    public final void saveAll(List<SourceEntity> sourceEntities) {
        Intrinsics.checkNotNullParameter(sourceEntities, "sourceEntities");
        this.sourceDao.insertAll(sourceEntities);
    }

    public final void save(SourceEntity sourceEntity) {
        Intrinsics.checkNotNullParameter(sourceEntity, "sourceEntity");
        this.sourceDao.insert(sourceEntity);
    }
}
