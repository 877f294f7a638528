package time

import android.text.format.DateUtils
import java.util.Date

/**
 * Formats a date relative to now, such as "5 minutes ago".
 */
class TimeFormatter {

    /**
     * Differences under a minute are counted in minutes, not seconds; dates in the future read as
     * "in ...".
     */
    fun format(date: Date): String =
        DateUtils.getRelativeTimeSpanString(date.time, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS).toString()
}
