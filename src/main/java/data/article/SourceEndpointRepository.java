/*
 * Manages the endpoints belonging to a source through a SourceEndpointDao and renumbers their
 * positions after a deletion. Reads return entities, or, for observation, LiveData that maps each
 * emitted entity list to SourceEndpoint models via SourceEndpointMapper. Writes go through insert
 * calls on the DAO, and updateOrder reuses save to store each renumbered row.
 */
package data.article;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import app.dao.SourceEndpointDao;
import app.entity.SourceEndpointEntity;
import mapper.SourceEndpointMapper;

import feed.model.SourceEndpoint;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class SourceEndpointRepository {
    private final SourceEndpointDao sourceEndpointDao;

    public SourceEndpointRepository(SourceEndpointDao sourceEndpointDao) {
        Intrinsics.checkNotNullParameter(sourceEndpointDao, "sourceEndpointDao");
        this.sourceEndpointDao = sourceEndpointDao;
    }

    // Deletes the endpoint, then renumbers the source's remaining endpoints starting at 1.
    public final void updateOrder(long sourceId, long id) {
        // Deleting first keeps the removed row out of the renumbering. With endpoints at positions
        // 1, 2, 3 and the second deleted, the other two become 1 and 2, in the order the DAO lists
        // them.
        this.sourceEndpointDao.deleteById(id);
        Iterator<SourceEndpointEntity> iterator = this.sourceEndpointDao.getAllBySourceId(sourceId).iterator();
        int position = 1;
        while (iterator.hasNext()) {
            SourceEndpointEntity entity = iterator.next();
            entity.setPosition(position);
            save(entity);
            position++;
        }
    }

    public final SourceEndpointEntity getById(long id) {
        return this.sourceEndpointDao.getById(id);
    }

    public final List<SourceEndpointEntity> getAllByParent(long parentId) {
        return this.sourceEndpointDao.getAllBySourceId(parentId);
    }

    private static final List mapEntities(List list) {
        Intrinsics.checkNotNullExpressionValue(list, "it");
        // Presizes to the list's size, or to 10 if it is not a Collection, then copies the result
        // into a new list.
        Collection destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (SourceEndpointEntity entity : (List<SourceEndpointEntity>) list) {
            destination.add(SourceEndpointMapper.companion.map(entity));
        }
        return CollectionsKt.toList(destination);
    }

    public final LiveData<List<SourceEndpoint>> observeByParent(long parentId) {
        // The mapping runs again on every emission from the DAO's LiveData.
        LiveData data = Transformations.map(this.sourceEndpointDao.observeAllBySourceId(parentId), list -> mapEntities(list));
        Intrinsics.checkNotNullExpressionValue(data, "map(sourceEndpointDao.ge\u2026ity) }.toList()\n        }");
        return data;
    }

    /**
     * Reports the highest stored position rather than a row count, and the boxed Integer is null
     * whenever the DAO returns null.
     */
    public final Integer getCount() {
        return this.sourceEndpointDao.getMaxPosition();
    }

    public final Long getMaxId() {
        return this.sourceEndpointDao.getLastUserAddedId();
    }

    public final void saveAll(List<SourceEndpointEntity> sourceEndpointEntities) {
        Intrinsics.checkNotNullParameter(sourceEndpointEntities, "sourceEndpointEntities");
        this.sourceEndpointDao.insertAll(sourceEndpointEntities);
    }

    public final void save(SourceEndpointEntity sourceEndpointEntity) {
        Intrinsics.checkNotNullParameter(sourceEndpointEntity, "sourceEndpointEntity");
        this.sourceEndpointDao.insert(sourceEndpointEntity);
    }
}
