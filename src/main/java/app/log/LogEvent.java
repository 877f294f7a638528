/*
 * Mutable holder for one logging call: level, marker, tag, source logger, thread name, message,
 * arguments, timestamp and throwable, each set through its own setter. QueuedLogger creates one
 * per call, fills every field and adds it to a queue; only the source logger has a getter here.
 */
package app.log;

import logging.LogMarker;
import logsupport.LogSource;

public class LogEvent implements LogEventInterface {

    LogLevel level;
    LogMarker marker;
    String tag;
    LogSource logger;
    String threadName;
    String message;
    /**
     * Null for throwable calls made through QueuedLogger; a one-element array for single-argument
     * calls.
     */
    Object[] args;
    long timestamp;
    Throwable throwable;

    public LogSource getLogger() {
        return logger;
    }



    public void setArgs(Object[] args) {
        this.args = args;
    }

    public void setLevel(LogLevel level) {
        this.level = level;
    }

    public void setLogger(LogSource logger) {
        this.logger = logger;
    }


    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setMarker(LogMarker marker) {
        this.marker = marker;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setThreadName(String threadName) {
        this.threadName = threadName;
    }

    public void setThrowable(Throwable throwable) {
        this.throwable = throwable;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
