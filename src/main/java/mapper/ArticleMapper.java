/*
 * Copies each stored field of an ArticleEntity into an Article and attaches the source and
 * endpoint the caller passes in; the mapper looks nothing up itself.
 */
package mapper;

import app.entity.ArticleEntity;

import feed.model.Article;
import feed.model.Source;
import feed.model.SourceEndpoint;

public final class ArticleMapper {

    private ArticleMapper() {
    }

    public static Article map(Source source, SourceEndpoint sourceEndpoint, ArticleEntity entity) {
        return new Article(entity.getId(), entity.getTitle(), entity.getPubDate(), entity.getPubDateTimestamp(),
                entity.getDescription(), entity.getContentEncoded(), entity.getLink(), entity.getImage(), entity.isRead(),
                entity.isFavorite(), entity.getCreatedAt(), source, sourceEndpoint);
    }
}
