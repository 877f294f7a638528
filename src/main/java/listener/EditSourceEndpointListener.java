package listener;

import android.util.LongSparseArray;

import feed.model.SourceEndpoint;

/**
 * Edits asked for on the list of a source's endpoints.
 */
public interface EditSourceEndpointListener {
    void onEndpointSelected(SourceEndpoint sourceEndpoint);

    void onDelete(long id);

    /**
     * sourceId names the source whose endpoints were reordered; positions come in a
     * LongSparseArray keyed by long.
     */
    void onPositionUpdated(long sourceId, LongSparseArray<Integer> newPositions);

    void onAdded(long sourceId, String title, String url);

    void onUpdated(long id, String newTitle, String newUrl);
}
