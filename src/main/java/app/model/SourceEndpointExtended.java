/*
 * Immutable pairing of a SourceEndpointEntity with its SourceEntity; ArticleExtended holds one of
 * these. Equality, hashing and text form cover both fields.
 */
package app.model;

import app.entity.SourceEndpointEntity;
import app.entity.SourceEntity;

import kotlin.jvm.internal.Intrinsics;

public final class SourceEndpointExtended {
    private final SourceEndpointEntity sourceEndpointEntity;
    private final SourceEntity sourceEntity;

    public SourceEndpointExtended(SourceEndpointEntity sourceEndpointEntity, SourceEntity sourceEntity) {
        // Null arguments throw here, which keeps equals, hashCode and toString free of null
        // checks.
        Intrinsics.checkNotNullParameter(sourceEndpointEntity, "sourceEndpointEntity");
        Intrinsics.checkNotNullParameter(sourceEntity, "sourceEntity");
        this.sourceEndpointEntity = sourceEndpointEntity;
        this.sourceEntity = sourceEntity;
    }

    public final SourceEndpointEntity getSourceEndpointEntity() {
        return sourceEndpointEntity;
    }

    public final SourceEntity getSourceEntity() {
        return sourceEntity;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SourceEndpointExtended)) {
            return false;
        }
        SourceEndpointExtended other = (SourceEndpointExtended) obj;
        // The endpoint is compared first and a mismatch returns at once; the source is compared
        // only when the endpoints are equal.
        if (!Intrinsics.areEqual(sourceEndpointEntity, other.sourceEndpointEntity)) {
            return false;
        }
        return Intrinsics.areEqual(sourceEntity, other.sourceEntity);
    }

    public int hashCode() {
        // The hash is endpoint hash * 31 + source hash, so 3 and 4 give 97; int overflow simply
        // wraps around.
        return (sourceEndpointEntity.hashCode() * 31) + sourceEntity.hashCode();
    }

    public String toString() {
        return "SourceEndpointExtended(sourceEndpointEntity=" + sourceEndpointEntity + ", sourceEntity=" + sourceEntity + ")";
    }
}
