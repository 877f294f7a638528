/*
 * Immutable label and value strings, set once in the constructor and exposed through getters,
 * extending TextPair.
 */
package app.ads;

public final class AdInfoPair extends TextPair {
    private final String label;
    private final String value;

    public AdInfoPair(String label, String value) {
        this.label = label;
        this.value = value;
    }

    public final String getLabel() {
        return this.label;
    }

    public final String getValue() {
        return this.value;
    }
}
