/*
 * Holds the drawable used as the default notification icon.
 */
package icons

import com.pritatra.newslibrary.R

object NotificationIcon {
    val DEFAULT = R.drawable.ic_notification
}
