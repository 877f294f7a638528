/*
 * Converts an endpoint entity to the model field by field. The Companion instance forwards to the
 * static map, so callers can use either form.
 */
package mapper;

import app.entity.SourceEndpointEntity;

import feed.model.SourceEndpoint;

public final class SourceEndpointMapper {

    public static final Companion companion = new Companion();

    private SourceEndpointMapper() {
    }

    public static SourceEndpoint map(SourceEndpointEntity entity) {
        return new SourceEndpoint(entity.getId(), entity.getTitle(), entity.getUrl(), entity.isHidden(),
                entity.isUserAdded(), entity.getPosition(), entity.getSourceId());
    }

    public static final class Companion {
        private Companion() {
        }

        public SourceEndpoint map(SourceEndpointEntity entity) {
            return SourceEndpointMapper.map(entity);
        }
    }
}
