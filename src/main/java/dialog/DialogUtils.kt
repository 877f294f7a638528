package dialog

import android.app.Activity
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * The progress dialog a screen keeps while it loads; its owner shows and dismisses it.
 */
object DialogUtils {

    fun createDialog(activity: Activity): AlertDialog =
        MaterialAlertDialogBuilder(activity).setView(ProgressBar(activity)).setCancelable(false).create()
}
