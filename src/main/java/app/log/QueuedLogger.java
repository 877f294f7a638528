/*
 * Logger that records each call as a LogEvent in a caller-supplied queue instead of writing it
 * out. The public methods pick a level and route through enqueueThrowable or enqueueArg to
 * enqueue, which stamps the time and calling thread and adds the event.
 */
package app.log;

import java.util.Queue;

import logging.LogMarker;
import logging.Logger;
import logsupport.LogSource;

public class QueuedLogger implements Logger {

    LogSource logger;

    String name;

    Queue<LogEvent> queue;

    public QueuedLogger(LogSource logger, Queue<LogEvent> queue) {
        this.logger = logger;
        // The name is read once here and reused as every event's tag and by getName.
        this.name = logger.getName();
        this.queue = queue;
    }




    private void enqueue(LogLevel level, LogMarker marker, final String message, Object[] args, Throwable throwable) {
        LogEvent event = new LogEvent();
        // Time and thread name are captured on the calling thread at log time, not when the queue
        // is later read.
        event.setTimestamp(System.currentTimeMillis());
        event.setLevel(level);
        event.setLogger(logger);
        event.setTag(name);
        event.setMarker(marker);
        event.setMessage(message);
        event.setThreadName(Thread.currentThread().getName());
        event.setArgs(args);
        event.setThrowable(throwable);
        // Under the Queue contract, add on a full capacity-bounded queue throws
        // IllegalStateException back to the logging caller.
        queue.add(event);
    }


    private void enqueueThrowable(LogLevel level, LogMarker marker, final String message, Throwable throwable) {
        enqueue(level, marker, message, null, throwable);
    }

    private void enqueueArg(LogLevel level, LogMarker marker, final String message, Object arg) {
        enqueue(level, marker, message, new Object[] {arg}, null);
    }


    @Override
    public void error(String msg, Throwable t) {
        enqueueThrowable(LogLevel.ERROR, null, msg, t);
    }

    @Override
    public void debug(String message, Object arg0) {
        enqueueArg(LogLevel.DEBUG, null, message, arg0);
    }




    @Override
    public String getName() {
        return name;
    }





}
