package app.ads;

import com.google.android.gms.internal.ads.az;

/**
 * The ads config: every flag reads as its default value.
 */
public final class ConfigProvider {
    private static final ConfigProvider CONFIG = new ConfigProvider();

    public static ConfigProvider getConfig() {
        return CONFIG;
    }

    /**
     * Nothing is stored or fetched, so a flag returns the same value on every call.
     */
    public Object getValue(az flag) {
        return flag.getDefaultValue();
    }
}
