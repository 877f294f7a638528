/*
 * Declares the lookups, count and deletes for stored sources, beyond what BaseDao declares.
 * SourceDaoImpl implements them with SQL through Room.
 */
package app.dao;

import androidx.lifecycle.LiveData;

import app.entity.SourceEntity;

import base.BaseDao;

import java.util.List;

public abstract class SourceDao extends BaseDao<SourceEntity> {

    public abstract List<SourceEntity> getAll();

    public abstract LiveData<List<SourceEntity>> getAllAsLiveData();

    public abstract List<Long> getAllIds(boolean includeHidden);

    public abstract SourceEntity getById(long id);

    public abstract void deleteById(long id);

    public abstract void deleteByIds(List<Long> ids);

    /**
     * Boxed so it can be null when no user-added source exists.
     */
    public abstract Long getMaxId();

    public abstract int count();
}
