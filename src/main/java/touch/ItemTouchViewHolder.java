package touch;

/**
 * A row told when a drag picks it up and drops it.
 */
public interface ItemTouchViewHolder {
    void onItemSelected();

    /**
     * Called after the touch helper has reset the row's view.
     */
    void onItemClear();
}
