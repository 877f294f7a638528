/*
 * Builds Source models from entities. An endpoint list, when one is given, is converted through
 * SourceEndpointMapper in its given order, and the plain entity overload attaches an empty list.
 * The Companion instance forwards to the endpoint-less overload.
 */
package mapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.entity.SourceEndpointEntity;
import app.entity.SourceEntity;
import app.model.SourceExtended;

import feed.model.Source;
import feed.model.SourceEndpoint;

public final class SourceMapper {

    public static final Companion companion = new Companion();

    private SourceMapper() {
    }

    /** A source without its endpoints. */
    public static Source map(SourceEntity entity) {
        return map(entity, Collections.emptyList());
    }

    public static Source map(SourceExtended sourceExtended) {
        // A SourceExtended carries a source together with its endpoint entities, and both go to
        // the overload below.
        return map(sourceExtended.getSource(), sourceExtended.getEndpoints());
    }

    public static Source map(SourceEntity entity, List<SourceEndpointEntity> endpointEntities) {
        // Sized to the input up front, so an empty input yields an empty, not null, endpoint list.
        List<SourceEndpoint> endpoints = new ArrayList<>(endpointEntities.size());
        for (SourceEndpointEntity endpoint : endpointEntities) {
            endpoints.add(SourceEndpointMapper.map(endpoint));
        }
        return new Source(entity.getId(), entity.getTitle(), entity.getImageAsset(), entity.getUrl(), entity.isWebpage(),
                entity.isHidden(), entity.isUserAdded(), entity.getPosition(), endpoints);
    }

    public static final class Companion {
        private Companion() {
        }

        public Source map(SourceEntity entity) {
            return SourceMapper.map(entity);
        }
    }
}
