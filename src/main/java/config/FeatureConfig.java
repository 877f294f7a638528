package config;

import android.content.Context;

import com.google.android.gms.ads.AdLoader;

import java.util.HashMap;
import java.util.Map;

/**
 * The ad settings that ship with the app: native ad rows in lists, how many opens pass between
 * interstitials, and the ad unit of each placement.
 */
public final class FeatureConfig {

    /**
     * The maps are filled once when the class loads and are only read afterwards.
     */
    public static final FeatureConfig INSTANCE = new FeatureConfig();

    private static final Map<String, Integer> INTS = new HashMap<>();
    private static final Map<String, String> AD_UNITS = new HashMap<>();

    static {
        INTS.put("NATIVE_AD_LIST_INITIAL_INDEX", 3);
        INTS.put("NATIVE_AD_LIST_AMOUNT_OF_ADS", 3);
        INTS.put("NATIVE_AD_LIST_DATA_BETWEEN_ADS", 8);
        INTS.put("INTERSTITIAL_SOURCE", 3);
        INTS.put("INTERSTITIAL_FEED", 3);
        INTS.put("INTERSTITIAL_ARTICLE_READ_MORE", 3);
        INTS.put("INTERSTITIAL_ARTICLE_YOU_MAY_ALSO_LIKE", 3);
        for (String placement : new String[] {"NATIVE_SOURCE", "NATIVE_LATEST_NEWS", "NATIVE_FEED", "BANNER_ARTICLE_VIEW",
                "INTERSTITIAL_SOURCE", "INTERSTITIAL_FEED", "INTERSTITIAL_ARTICLE_READ_MORE", "INTERSTITIAL_ARTICLE_YOU_MAY_ALSO_LIKE"}) {
            // For example, "NATIVE_FEED" becomes "newslibrary/native_feed".
            AD_UNITS.put(placement, "newslibrary/" + placement.toLowerCase());
        }
    }

    private FeatureConfig() {
    }

    /** The setting's value, 0 when there is none. */
    public int getInt(String key) {
        Integer value = INTS.get(key);
        // Any key that is not listed, including a mistyped one, reads as 0.
        return value != null ? value : 0;
    }

    /** The ad unit of a placement, the placement name itself when it has none. */
    public String getAdUnitId(String placement) {
        String adUnit = AD_UNITS.get(placement);
        return adUnit != null ? adUnit : placement;
    }

    /**
     * nativeAdId is a placement name and is turned into its ad unit before the loader is built.
     */
    public AdLoader.Builder newAdLoaderBuilder(Context context, String nativeAdId) {
        return new AdLoader.Builder(context, getAdUnitId(nativeAdId));
    }
}
