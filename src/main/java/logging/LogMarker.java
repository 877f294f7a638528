package logging;

/**
 * Marks a log call for filtering.
 */
public interface LogMarker {
}
