/*
 * Declares the article queries, namely bulk deletes and lookups by one or several ids, on top of
 * the generic base DAO operations.
 */
package app.dao;

import app.entity.ArticleEntity;

import base.BaseDao;

import java.util.List;

public abstract class ArticleDao extends BaseDao<ArticleEntity> {

    public abstract void deleteFavorites();

    public abstract void deleteOlderThan(long date);

    public abstract List<ArticleEntity> getByIds(long[] ids);

    public abstract ArticleEntity getById(long id);
}
