package analytics

import android.util.Log

/**
 * Usage events; the analytics service is not part of the app, so they go to the log.
 */
object Analytics {

    fun logEvent(vararg params: Any) = log("event", *params)

    fun logTheme(theme: String) = log("theme", theme)

    fun logArticleClick(sourceId: Long, list: String) = log("article_click", sourceId, list)

    fun logArticleOpened(source: String, list: String) = log("article_open", source, list)

    fun logArticleLinkOpened(source: String) = log("article_link", source)

    fun logSourceClick(source: String) = log("source_click", source)

    fun logWidgetOpen(source: String, list: String) = log("widget_open", source, list)

    /**
     * Parameters are joined with ", ". For example, logArticleClick(5, "top") logs "article_click
     * 5, top" under the tag "Analytics".
     */
    private fun log(name: String, vararg params: Any) {
        Log.i("Analytics", name + " " + params.joinToString())
    }
}
