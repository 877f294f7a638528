/*
 * Immutable pairing of a SourceEntity with its list of SourceEndpointEntity items, compared by
 * value.
 */
package app.model;

import java.util.List;

import app.entity.SourceEndpointEntity;
import app.entity.SourceEntity;

import kotlin.jvm.internal.Intrinsics;

public final class SourceExtended {
    private final SourceEntity source;
    /**
     * The list is stored as given, not copied, so later changes to the caller's list show here and
     * alter equals and hashCode.
     */
    private final List<SourceEndpointEntity> endpoints;

    public SourceExtended(SourceEntity sourceEntity, List<SourceEndpointEntity> list) {
        Intrinsics.checkNotNullParameter(sourceEntity, "source");
        Intrinsics.checkNotNullParameter(list, "endpoints");
        source = sourceEntity;
        endpoints = list;
    }

    public final List<SourceEndpointEntity> getEndpoints() {
        return endpoints;
    }

    public final SourceEntity getSource() {
        return source;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SourceExtended)) {
            return false;
        }
        SourceExtended other = (SourceExtended) obj;
        if (!Intrinsics.areEqual(source, other.source)) {
            return false;
        }
        // List equality compares elements in order, so the same endpoints in a different order are
        // not equal.
        return Intrinsics.areEqual(endpoints, other.endpoints);
    }

    public int hashCode() {
        // An empty endpoint list hashes to 1, so the result is source hash * 31 + 1.
        return (source.hashCode() * 31) + endpoints.hashCode();
    }

    public String toString() {
        return "SourceExtended(source=" + source + ", endpoints=" + endpoints + ")";
    }
}
