package touch;

/**
 * An adapter whose rows can be moved by dragging.
 */
public interface ItemTouchAdapter {
    /**
     * Returning true tells the touch helper that the row moved.
     */
    boolean onItemMove(int fromPosition, int toPosition);

    void onItemDismiss(int position);
}
