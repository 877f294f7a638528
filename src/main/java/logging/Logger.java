package logging;

/**
 * Logging calls that a logger accepts.
 */
public interface Logger {

    void error(String msg, Throwable t);

    /**
     * Takes one argument to go with the message.
     */
    void debug(String message, Object arg0);

    String getName();
}
