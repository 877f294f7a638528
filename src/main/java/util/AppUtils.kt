package util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.preference.PreferenceManager

/**
 * Facts about the app, the device and the settings.
 */
object AppUtils {

    fun versionName(context: Context): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""

    fun isConnected(context: Context): Boolean {
        val manager = context.getSystemService(ConnectivityManager::class.java)
        // With no active network, or no capabilities for it, the result is false.
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        // Checks only that the network claims internet access, not that it has been validated.
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /** The app's page in the store. */
    fun getStoreUrl(context: Context) = "https://play.google.com/store/apps/details?id=" + context.packageName

    /** Images are blocked by the setting. */
    fun isImageLoadingDisabled(context: Context) =
        PreferenceManager.getDefaultSharedPreferences(context).getBoolean("prefBlockImage", false)
}
