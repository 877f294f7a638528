/* Stand-in for the Google Mobile Ads SDK internals that app/ads builds on; no ad server is reached. */
package com.google.android.gms.internal.ads;

/** A config flag with its default value. */
public final class az {
    private final Object defaultValue;

    public az(Object defaultValue) {
        this.defaultValue = defaultValue;
    }

    public Object getDefaultValue() {
        return defaultValue;
    }
}
