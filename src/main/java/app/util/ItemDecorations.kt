/*
 * Builds a new vertical DividerItemDecoration on each call, one divider between list rows.
 */
package app.util

import android.content.Context
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

/**
 * The divider between list rows.
 */
object ItemDecorations {

    fun create(context: Context): RecyclerView.ItemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
}
