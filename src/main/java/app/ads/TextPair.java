package app.ads;

/**
 * Base of the label and value pairs.
 */
public abstract class TextPair {
}
