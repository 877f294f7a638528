package app.dao.extended;

import androidx.lifecycle.LiveData;

import app.model.SourceExtended;

import java.util.List;

/**
 * Visible sources with their visible endpoints, both in position order.
 */
public abstract class SourceExtendedDao {

    /**
     * Only sources that have an endpoint to read articles from.
     */
    public abstract List<SourceExtended> getVisibleWithEndpoints();

    /**
     * Unlike getVisibleWithEndpoints, this also includes visible sources with no visible endpoint,
     * and emits again when either table changes.
     */
    public abstract LiveData<List<SourceExtended>> observeVisible();
}
