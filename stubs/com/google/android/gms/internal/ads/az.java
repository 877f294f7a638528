/* Stand-in for the Google Mobile Ads SDK internals that app/ads builds on; no ad server is reached. */
package com.google.android.gms.internal.ads;

/** A config flag with its default value. */
public final class az {
    private final String key;
    private final Object defaultValue;

    public az(String key, Object defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public String getKey() {
        return key;
    }

    public Object getDefaultValue() {
        return defaultValue;
    }
}
