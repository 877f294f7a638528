package ads

import android.content.Context
import androidx.preference.PreferenceManager
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import config.FeatureConfig

/**
 * Paces interstitials per placement: a counter in the preferences counts the opens; an ad is due
 * once it reaches the configured number, and it restarts when the ad shows.
 */
object InterstitialAdManager {

    private fun counterKey(key: String) = "interstitial_counter_$key"

    /**
     * A missing counter reads as 0. With a configured number of 0, the ad is due on every open.
     */
    fun isInterstitialDue(context: Context, key: String): Boolean =
        PreferenceManager.getDefaultSharedPreferences(context).getInt(counterKey(key), 0) >= FeatureConfig.INSTANCE.getInt(key)

    /** Advances the counter on an open, or restarts it when the ad is due (and so shows). */
    fun updateInterstitialCounter(context: Context, key: String) {
        val preferences = PreferenceManager.getDefaultSharedPreferences(context)
        // Due is checked before the write, so the open that shows the ad writes 0. With 3
        // configured, opens take the counter to 1, 2 and 3, then back to 0.
        val count = if (isInterstitialDue(context, key)) 0 else preferences.getInt(counterKey(key), 0) + 1
        preferences.edit().putInt(counterKey(key), count).apply()
    }

    /**
     * The same placement key names both the ad unit and the counter.
     */
    fun loadInterstitialAd(context: Context, key: String, callback: InterstitialAdLoadCallback) {
        InterstitialAd.load(context, FeatureConfig.INSTANCE.getAdUnitId(key), AdRequest.Builder().build(), callback)
    }
}
