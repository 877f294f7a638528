package app.dao;

import androidx.lifecycle.LiveData;

import app.entity.SourceEndpointEntity;

import base.BaseDao;

import java.util.List;

public abstract class SourceEndpointDao extends BaseDao<SourceEndpointEntity> {

    public abstract List<SourceEndpointEntity> getAllBySourceId(long sourceId);

    public abstract LiveData<List<SourceEndpointEntity>> observeAllBySourceId(long sourceId);

    public abstract SourceEndpointEntity getById(long id);

    public abstract void deleteById(long id);

    /**
     * The highest position of any endpoint, null when there is none.
     */
    public abstract Integer getMaxPosition();

    /**
     * The highest id of a user-added endpoint, null when there is none.
     */
    public abstract Long getLastUserAddedId();
}
