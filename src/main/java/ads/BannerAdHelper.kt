package ads

import android.app.Activity
import android.view.View
import com.google.android.gms.ads.AdSize
import config.FeatureConfig

/**
 * Banner size and ad unit.
 */
object BannerAdHelper {

    /** An anchored banner as wide as the container (the screen before it is laid out), in dp. */
    fun getAdSize(activity: Activity, container: View): AdSize {
        val metrics = activity.resources.displayMetrics
        // Before layout the container's width is 0, so the screen width is used instead. For
        // example, 1080 px at density 2.75 gives 392 dp, with the fraction dropped.
        val widthPixels = if (container.width > 0) container.width else metrics.widthPixels
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (widthPixels / metrics.density).toInt())
    }

    fun getAdUnitId(activity: Activity, placement: String): String = FeatureConfig.INSTANCE.getAdUnitId(placement)
}
