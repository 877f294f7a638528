/*
 * Callbacks a source list raises to its host: open, toggle visibility, edit, delete, reorder by a
 * map of ids to positions, add and rename.
 */
package listener;

import android.util.LongSparseArray;

import feed.model.Source;

/**
 * Edits asked for on the list of sources.
 */
public interface EditSourceListener {
    void openSource(Source source);

    void onChangeVisibility(long id);

    void onEdit(Source source);

    void onDelete(long id);

    void onPositionUpdated(LongSparseArray<Integer> newPositions);

    void onAdded(String title);

    void onUpdated(long id, String newTitle);
}
