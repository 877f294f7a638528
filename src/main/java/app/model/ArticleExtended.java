/*
 * Immutable pair of an ArticleEntity and its SourceEndpointExtended, with value equality, hashing
 * and text form over both fields.
 */
package app.model;

import app.entity.ArticleEntity;

import kotlin.jvm.internal.Intrinsics;

public final class ArticleExtended {
    private final ArticleEntity articleEntity;
    private final SourceEndpointExtended sourceEndpointExtended;

    public ArticleExtended(ArticleEntity articleEntity, SourceEndpointExtended sourceEndpointExtended) {
        // Both arguments are rejected when null, so equals, hashCode and toString can use the
        // fields without null checks.
        Intrinsics.checkNotNullParameter(articleEntity, "articleEntity");
        Intrinsics.checkNotNullParameter(sourceEndpointExtended, "sourceEndpointExtended");
        this.articleEntity = articleEntity;
        this.sourceEndpointExtended = sourceEndpointExtended;
    }

    public final ArticleEntity getArticleEntity() {
        return articleEntity;
    }

    public final SourceEndpointExtended getSourceEndpointExtended() {
        return sourceEndpointExtended;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ArticleExtended)) {
            return false;
        }
        ArticleExtended other = (ArticleExtended) obj;
        // The article is compared first, and a mismatch returns false before the endpoint is
        // examined.
        if (!Intrinsics.areEqual(articleEntity, other.articleEntity)) {
            return false;
        }
        return Intrinsics.areEqual(sourceEndpointExtended, other.sourceEndpointExtended);
    }

    public int hashCode() {
        // Combines the two field hashes as first * 31 + second, so objects that equals finds equal
        // also hash equally; for example, hashes 2 and 5 give 67.
        return (articleEntity.hashCode() * 31) + sourceEndpointExtended.hashCode();
    }

    public String toString() {
        return "ArticleExtended(articleEntity=" + articleEntity + ", sourceEndpointExtended=" + sourceEndpointExtended + ")";
    }
}
