/*
 * Shows the user's sources in a vertical list that can be reordered by dragging, and sends every
 * change to a ViewModel shared with the hosting activity. The fragment implements both listener
 * interfaces, so gestures on adapter rows and results from EditSourceDialog call back into it.
 * Moves, visibility toggles, renames, deletes and additions are each logged to Analytics and then
 * run as coroutines on the fragment's lifecycleScope. The adapter gets its rows only from the
 * ViewModel's sources LiveData. The add and edit flows both open EditSourceDialog, which reports
 * back through onAdded or onUpdated.
 */
package com.pritatra.newslibrary.ui.editsource

import android.os.Bundle
import android.util.LongSparseArray
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.view.MenuProvider
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.util.ItemDecorations
import listener.EditSourceListener
import draganddrop.ItemMoveCallback
import kotlinx.coroutines.launch
import touch.StartDragListener
import feed.model.Source
import com.pritatra.newslibrary.R
import analytics.Analytics
import app.Navigator

internal class EditSourceFragment : EditSourceFragmentBase(),
    StartDragListener, EditSourceListener {

    /** References to RecyclerView in Fragment. */
    private var recyclerView: RecyclerView? = null

    /** helper used to handle drag and drop between list items */
    private var itemTouchHelper: ItemTouchHelper? = null

    /** Reference to a dialog. */
    private var dialog: AlertDialog? = null

    /** ViewModel shared with the hosting activity. */
    private val viewModel: EditSourceFragmentViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The RecyclerView is kept in a field so that onViewCreated can set it up after inflation.
        return inflater.inflate(R.layout.fragment_edit_source, container, false).also { view ->
            recyclerView = view.findViewById(R.id.recycler_view)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The fragment is passed as both arguments because it implements both the drag listener
        // and the edit listener interfaces.
        val adapter = EditSourceAdapter(this, this)

        recyclerView?.let {
            it.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            it.adapter = adapter
            it.addItemDecoration(ItemDecorations.create(requireContext()))
        }

        val callback = ItemMoveCallback(adapter)

        // The helper is also stored in a field, because onStartDrag needs it to start a drag when
        // a row asks for one.
        itemTouchHelper = ItemTouchHelper(callback).apply {
            attachToRecyclerView(recyclerView)
        }

        // The observer is bound to viewLifecycleOwner, so it is removed with the view and never
        // submits a list to an adapter from a destroyed view.
        viewModel.sources.observe(viewLifecycleOwner, { sources ->
            adapter.submitList(sources)
        })

        // The provider is bound to the view lifecycle at RESUMED, so the add action appears only
        // while this view is resumed and is removed automatically afterwards.
        requireActivity().addMenuProvider(
            object : MenuProvider {
                override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                    menuInflater.inflate(R.menu.menu_edit_source, menu)
                }

                override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                    return when (menuItem.itemId) {
                        R.id.action_add_source -> {
                            // The add flow passes null where onEdit passes an existing Source.
                            EditSourceDialog(null, this@EditSourceFragment)
                                .show(requireActivity().supportFragmentManager, EditSourceDialog.getDialogTag())
                            true
                        }
                        else -> true
                    }
                }
            },
            viewLifecycleOwner,
            Lifecycle.State.RESUMED
        )
    }

    override fun onDestroyView() {
        // Dismisses the delete confirmation stored by onDelete, so the dialog does not outlive the
        // fragment's view.
        dialog?.dismiss()
        super.onDestroyView()
    }

    override fun onPositionUpdated(newPositions: LongSparseArray<Int>) {
        Analytics.logEvent("move_source")
        lifecycleScope.launch {
            viewModel.updatePositions(newPositions)
        }
    }

    override fun onStartDrag(viewHolder: RecyclerView.ViewHolder?) {
        // A null view holder is ignored, and no drag starts.
        viewHolder?.let { itemTouchHelper?.startDrag(viewHolder) }
    }

    override fun onChangeVisibility(id: Long) {
        Analytics.logEvent("toggle_source")
        lifecycleScope.launch {
            viewModel.changeVisibility(id)
        }
    }

    override fun onEdit(source: Source) {
        EditSourceDialog(source, this)
            .show(requireActivity().supportFragmentManager, EditSourceDialog.getDialogTag())
    }

    override fun openSource(source: Source) {
        // Webpage sources do nothing when opened; only other sources open the endpoints screen.
        if (!source.isWebpage) {
            startActivity(Navigator.openSourceEndpoints(requireContext(), source))
        }
    }

    override fun onUpdated(id: Long, newTitle: String) {
        Analytics.logEvent("edit_source")
        // An empty title skips the update and shows only the empty-title toast. For example, ""
        // gives R.string.empty_title with no ViewModel call. The success toast appears before the
        // launched update has finished.
        val msg = when {
            newTitle.isNotEmpty() -> {
                lifecycleScope.launch { viewModel.update(id, newTitle) }
                R.string.source_updated
            }
            else -> {
                R.string.empty_title
            }
        }
        Toast.makeText(
            requireContext(),
            msg,
            Toast.LENGTH_SHORT
        )
            .show()
    }

    override fun onDelete(id: Long) {
        Analytics.logEvent("delete_source")
        // The dialog is stored so that onDestroyView can dismiss it if it is still open.
        dialog = MaterialAlertDialogBuilder(requireContext())
            .setTitle(resources.getString(R.string.delete_source_title))
            .setMessage(R.string.delete_source_message)
            .setPositiveButton(R.string.delete) { dialog, _ ->
                lifecycleScope.launch {
                    // The deletion runs in lifecycleScope, so it is cancelled if the fragment is
                    // destroyed before it finishes.
                    viewModel.deleteById(id)
                }
                dialog.dismiss()
            }
            .setNegativeButton(R.string.cancel) { dialog, _ ->
                dialog.dismiss()
            }
            .create()
            .also { it.show() }
    }

    override fun onAdded(title: String) {
        Analytics.logEvent("add_source")

        // A blank title such as "  " is not empty, so it is inserted. The insert returns the new
        // Source, and its endpoints screen opens once the insert finishes, after the toast has
        // already been shown.
        val msg = if (title.isNotEmpty()) {
            lifecycleScope.launch {
                val source = viewModel.insert(title)
                startActivity(Navigator.openSourceEndpoints(requireContext(), source))
            }
            R.string.source_added
        } else {
            R.string.empty_title
        }

        Toast.makeText(
            requireContext(),
            msg,
            Toast.LENGTH_SHORT
        )
            .show()
    }

    /**
     * Factory used to create the fragment without arguments.
     */
    companion object {

        /** Return a new source list instance. */
        fun createInstance(): EditSourceFragment = EditSourceFragment()

    }

}
