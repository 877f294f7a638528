package touch;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Asks for a row to be dragged.
 */
public interface StartDragListener {
    /**
     * The given view holder is the row that starts being dragged.
     */
    void onStartDrag(RecyclerView.ViewHolder viewHolder);
}
