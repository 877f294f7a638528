/*
 * Application setup run at process start: theme, daily article cleanup, and the worker factory
 * WorkManager uses.
 */
package com.pritatra.osterreichzeitung

import android.os.Build
import androidx.hilt.work.HiltWorkerFactory
import androidx.preference.PreferenceManager
import androidx.work.Configuration
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import app.di.BaseApp
import com.pritatra.newslibrary.work.JanitorWorker
import theme.ThemeManager
import java.util.concurrent.TimeUnit

/**
 * The application: applies the stored theme, gives WorkManager the injected worker factory and
 * schedules the article janitor.
 */
class App : BaseApp(), Configuration.Provider {

    @JvmField
    var workerFactory: HiltWorkerFactory? = null

    override fun onCreate() {
        super.onCreate()
        // From Android 10 the default "2" follows the system theme; older devices default to "0",
        // light.
        val defaultTheme = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) "2" else "0"
        val theme = PreferenceManager.getDefaultSharedPreferences(this).getString("prefTheme", defaultTheme) ?: defaultTheme
        ThemeManager.applyTheme(theme.toInt())
        // KEEP leaves a janitor that is already scheduled in place, so each launch does not
        // restart its daily period.
        WorkManager.getInstance(this).enqueueUniquePeriodicWork(
            JanitorWorker.NAME,
            ExistingPeriodicWorkPolicy.KEEP,
            PeriodicWorkRequest.Builder(JanitorWorker::class.java, 1, TimeUnit.DAYS).build()
        )
    }

    /**
     * workerFactory must be set before WorkManager first asks for this configuration, or the !!
     * throws.
     */
    override fun getWorkManagerConfiguration(): Configuration =
        Configuration.Builder().setWorkerFactory(workerFactory!!).build()
}
