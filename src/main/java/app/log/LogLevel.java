/*
 * Two log severities, ERROR and DEBUG, in that order.
 */
package app.log;

public enum LogLevel {
    ERROR,
    DEBUG
}
