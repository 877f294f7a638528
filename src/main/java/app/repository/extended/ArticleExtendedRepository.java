package app.repository.extended;

import androidx.lifecycle.LiveData;

import app.dao.extended.ArticleExtendedDao;
import app.model.ArticleExtended;

import java.util.List;

/**
 * Articles with their endpoint and source.
 */
public final class ArticleExtendedRepository {
    private final ArticleExtendedDao articleExtendedDao;

    public ArticleExtendedRepository(ArticleExtendedDao articleExtendedDao) {
        this.articleExtendedDao = articleExtendedDao;
    }

    /** The articles of the given endpoints, newest first. */
    public List<ArticleExtended> getByIds(long[] endpointIds) {
        return articleExtendedDao.getByEndpointIds(endpointIds);
    }

    /**
     * Returns null when no article has that id.
     */
    public ArticleExtended getById(long articleId) {
        return articleExtendedDao.getById(articleId);
    }

    /** The favourite articles. */
    public LiveData<List<ArticleExtended>> getAll() {
        // The LiveData updates when the article, endpoint or source tables change.
        return articleExtendedDao.getFavorites();
    }
}
