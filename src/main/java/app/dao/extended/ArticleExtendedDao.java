package app.dao.extended;

import androidx.lifecycle.LiveData;

import app.model.ArticleExtended;

import java.util.List;

/**
 * Articles joined with their endpoint and its source, newest first.
 */
public abstract class ArticleExtendedDao {

    /**
     * Returns an empty list when no article belongs to the given endpoints.
     */
    public abstract List<ArticleExtended> getByEndpointIds(long[] endpointIds);

    /**
     * Returns null when no article has that id.
     */
    public abstract ArticleExtended getById(long id);

    public abstract LiveData<List<ArticleExtended>> getFavorites();
}
