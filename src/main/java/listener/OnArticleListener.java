package listener;

/**
 * A tap on the article row at the given position.
 */
public interface OnArticleListener {
    /**
     * Only the position is passed; the listener looks up the article itself.
     */
    void onArticleClick(int position);
}
