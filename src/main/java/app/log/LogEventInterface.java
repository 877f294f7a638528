package app.log;

/**
 * A recorded log call.
 */
public interface LogEventInterface {
}
