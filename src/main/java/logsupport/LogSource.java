package logsupport;

/**
 * The named source of log calls.
 */
public interface LogSource {

    /**
     * The name used to tell the log calls of this source apart.
     */
    String getName();
}
