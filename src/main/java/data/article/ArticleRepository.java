/*
 * Exposes article reads and writes by passing each call straight to an ArticleDao held from
 * construction. It adds only Kotlin null checks on object and array arguments, which throw before
 * the DAO is reached.
 */
package data.article;

import app.dao.ArticleDao;
import app.entity.ArticleEntity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ArticleRepository {
    private final ArticleDao articleDao;

    public ArticleRepository(ArticleDao articleDao) {
        // Fails fast on a null DAO, since every method dereferences it without checking.
        Intrinsics.checkNotNullParameter(articleDao, "articleDao");
        this.articleDao = articleDao;
    }

    public final ArticleEntity getById(long id) {
        return this.articleDao.getById(id);
    }

    public final List<ArticleEntity> getByIds(long[] ids) {
        Intrinsics.checkNotNullParameter(ids, "ids");
        return this.articleDao.getByIds(ids);
    }

    public final void insertAll(List<ArticleEntity> articleEntities) {
        Intrinsics.checkNotNullParameter(articleEntities, "articleEntities");
        this.articleDao.insertAll(articleEntities);
    }

    public final void deleteFavorites() {
        this.articleDao.deleteFavorites();
    }

    /**
     * The cutoff is passed unchanged; its unit and comparison are set by the DAO.
     */
    public final void deleteOlderThan(long date) {
        this.articleDao.deleteOlderThan(date);
    }

    public final void update(ArticleEntity article) {
        Intrinsics.checkNotNullParameter(article, "article");
        this.articleDao.update(article);
    }

    public final void insert(ArticleEntity article) {
        Intrinsics.checkNotNullParameter(article, "article");
        this.articleDao.insert(article);
    }
}
