/*
 * Text helpers for feed content. It parses RSS dates into epoch milliseconds, renders HTML into
 * spans in legacy mode, and removes every span from a Spannable in place.
 */
package app.util

import android.text.Spannable
import android.text.Spanned
import androidx.core.text.HtmlCompat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

object TextFormatter {

    /** The RSS publication date (RFC 822) in milliseconds, 0 when it cannot be read. */
    fun parseTimestamp(date: String): Long = try {
        // A new formatter is built on each call, and Locale.US lets English day and month names
        // parse on any device.
        SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss Z", Locale.US).parse(date.trim())?.time ?: 0
    } catch (e: ParseException) {
        0
    }

    fun fromHtml(html: String): Spanned = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)

    fun stripSpans(text: Spannable): Spannable {
        // Changes the passed text itself and returns that same object.
        text.getSpans(0, text.length, Any::class.java).forEach { text.removeSpan(it) }
        return text
    }
}
