package listener;

import feed.model.Source;

/**
 * A tap on a source.
 */
public interface SourceItemListener {
    /**
     * The whole Source is passed, so no lookup by id is needed.
     */
    void onSourceClick(Source source);
}
