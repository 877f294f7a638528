/*
 * A background job that deletes stored articles older than a number of days read from settings,
 * then reports success. The day count is stored as a string.
 */
package com.pritatra.newslibrary.work

import android.content.Context
import androidx.preference.PreferenceManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import data.article.ArticleRepository
import java.util.concurrent.TimeUnit

/**
 * Deletes the articles stored longer than the period kept in the settings (days).
 */
class JanitorWorker(
    context: Context,
    workerParams: WorkerParameters,
    private val articleRepository: ArticleRepository
) : Worker(context, workerParams) {

    override fun doWork(): Result {
        val days = PreferenceManager.getDefaultSharedPreferences(applicationContext)
            .getString("prefRemoveArticles", DEFAULT_DAYS) ?: DEFAULT_DAYS
        // The cutoff is in epoch milliseconds: with the default "7" it is now minus 604,800,000
        // ms. A stored value that is not a whole number makes toLong throw.
        articleRepository.deleteOlderThan(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(days.toLong()))
        return Result.success()
    }

    companion object {
        const val NAME = "JanitorWorker"
        const val DEFAULT_DAYS = "7"
    }
}
