/*
 * A screen that lists the endpoints of a single Source and lets the user add, edit, reorder and
 * delete them. newInstance stores the Source in the arguments and onCreate reads it back.
 * onViewCreated then wires a RecyclerView with a drag helper, observes the view model's endpoint
 * list and adds a menu. The adapter and the endpoint dialog call back into the listener methods,
 * which check input and launch view model writes on lifecycleScope. If the Source is missing,
 * nothing is loaded, and opening the dialog, the menu and deletion do nothing.
 */
package com.pritatra.newslibrary.ui.editsourceendpoint

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.util.LongSparseArray
import android.util.Patterns
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.view.MenuProvider
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.ItemDecorations
import analytics.Analytics
import com.pritatra.newslibrary.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import feed.model.Source
import feed.model.SourceEndpoint
import touch.StartDragListener
import draganddrop.ItemMoveCallback
import kotlinx.coroutines.launch
import listener.EditSourceEndpointListener

/**
 * The fragment passes itself to its adapter and dialogs both as the drag starter and as the
 * endpoint listener, so every user action comes back through its overrides.
 */
class EditSourceEndpointFragment : InjectableFragment(), StartDragListener, EditSourceEndpointListener {

    private var recyclerView: RecyclerView? = null
    private var emptyView: TextView? = null
    /**
     * Set in onViewCreated; until then onStartDrag has no helper to call and does nothing.
     */
    private var itemTouchHelper: ItemTouchHelper? = null
    /**
     * Null when the arguments lack INTENT_SOURCE; each use goes through a let guard.
     */
    private var source: Source? = null
    /**
     * Holds the delete confirmation so onDestroyView can dismiss it and it does not outlive the
     * view.
     */
    private var dialog: AlertDialog? = null

    /**
     * Scoped to the host activity, so the same instance is shared with other fragments of that
     * activity.
     */
    private val viewModel by activityViewModels<EditSourceEndpointFragmentViewModel>()

    companion object {

        // The Source is parceled under INTENT_SOURCE; onCreate reads it back with the same key.
        fun newInstance(source: Source): EditSourceEndpointFragment {
            val intent = Bundle()
            intent.putParcelable(INTENT_SOURCE, source)

            val fragment = EditSourceEndpointFragment()
            fragment.arguments = intent
            return fragment
        }

        const val INTENT_SOURCE = "INTENT_SOURCE"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // API 33 and later use the typed getParcelable overload; older versions fall back to the
        // deprecated untyped one.
        source = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable(INTENT_SOURCE, Source::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable(INTENT_SOURCE)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_edit_source_endpoint, container, false)

        recyclerView = rootView.findViewById(R.id.recyclerView)
        emptyView = rootView.findViewById(R.id.emptyView)

        return rootView
    }

    override fun onDestroyView() {
        dialog?.dismiss()

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Setup recycler view
        val adapter = EditSourceEndpointAdapter(this, this)

        recyclerView?.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            this.adapter = adapter
            addItemDecoration(ItemDecorations.create(requireContext()))
        }

        // The callback wraps the adapter so drag gestures reorder its items; drags start through
        // onStartDrag.
        val callback = ItemMoveCallback(adapter)
        itemTouchHelper = ItemTouchHelper(callback).apply {
            attachToRecyclerView(recyclerView)
        }

        // Bound to viewLifecycleOwner, so the observer is removed with the view; each emission
        // resubmits the whole list.
        source?.let { source ->
            viewModel.getSourceEndpoints(source.id)
                .observe(viewLifecycleOwner) { onSourcesLoaded(adapter, source, it) }
        }

        // Tied to viewLifecycleOwner at RESUMED, so the menu is added while the fragment is
        // resumed and removed otherwise.
        requireActivity().addMenuProvider(object : MenuProvider {

            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                // To inflate the menu since is available only for manually added sources
                source?.let {
                    if (it.isUserAdded) {
                        menuInflater.inflate(R.menu.edit_source_endpoint_menu, menu)
                    }
                }
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                when (menuItem.itemId) {
                    R.id.addSource -> {
                        source?.let {
                            // Passing null instead of an endpoint opens the dialog for a new
                            // entry, unlike onEndpointSelected.
                            val dialog = EditSourceEndpointDialog(it.id, null, this@EditSourceEndpointFragment)
                            dialog.show(requireActivity().supportFragmentManager, EditSourceEndpointDialog.TAG)
                        }
                    }
                }

                return true
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    /**
     * Callback called when endpoints have been loaded
     */
    private fun onSourcesLoaded(adapter: EditSourceEndpointAdapter, source: Source, sourceEndpoints: List<SourceEndpoint>) {
        // Update recycler view adapter
        adapter.submitList(sourceEndpoints)

        // Show the empty view only when there are no endpoints
        emptyView?.apply {
            // An empty list shows the empty view; a list of three endpoints hides it with GONE.
            visibility = if (sourceEndpoints.isEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // Reattached on each emission; tapping the empty view opens the add dialog for this
            // source.
            setOnClickListener { showEditDialog(source, it) }
        }
    }

    /**
     * Creates and displays edit source endpoint dialog
     */
    private fun showEditDialog(source: Source, v: View) {
        val dialog = EditSourceEndpointDialog(source.id, null, this)
        dialog.show(requireActivity().supportFragmentManager, EditSourceEndpointDialog.TAG)
    }

    override fun onStartDrag(viewHolder: RecyclerView.ViewHolder?) {
        viewHolder?.let { itemTouchHelper?.startDrag(it) }
    }

    override fun onEndpointSelected(sourceEndpoint: SourceEndpoint) {
        source?.let {
            val dialog = EditSourceEndpointDialog(it.id, sourceEndpoint, this)
            dialog.show(requireActivity().supportFragmentManager, EditSourceEndpointDialog.TAG)
        }
    }

    /**
     * The dialog is not cancelable, so only its buttons close it; the positive button starts
     * deletion of the endpoint with this id.
     */
    override fun onDelete(id: Long) {
        Analytics.logEvent("delete_source_endpoint")

        // Creates and shows dialog to confirm source endpoint deletion
        dialog = MaterialAlertDialogBuilder(requireContext())
            .setTitle(getString(R.string.delete_source_endpoint_title))
            .setMessage(R.string.delete_source_endpoint_message)
            .setCancelable(false)
            .setPositiveButton(R.string.delete_source_endpoint_positive) { dialog, _ ->
                deleteSource(id, dialog)
            }
            .setNegativeButton(R.string.delete_source_endpoint_negative) { dialog, _ ->
                cancelDelete(dialog)
            }
            .create()
        dialog?.show()
    }

    /**
     * Triggered after a drag; the write runs in lifecycleScope and is cancelled if the fragment is
     * destroyed first.
     */
    override fun onPositionUpdated(id: Long, newPositions: LongSparseArray<Int>) {
        Analytics.logEvent("move_source_endpoint")

        lifecycleScope.launch {
            viewModel.updatePositions(id, newPositions)
        }
    }

    /**
     * Deletes source endpoint with given id
     */
    private fun deleteSource(id: Long, dialog: DialogInterface) {
        // launch returns at once, so the dialog is dismissed before the deletion completes; both
        // the endpoint id and the source id are passed.
        lifecycleScope.launch {
            source?.let {
                viewModel.deleteById(id, it.id)
            }
        }

        dialog.dismiss()
    }

    /**
     * Cancels source endpoint deletion
     */
    private fun cancelDelete(dialog: DialogInterface) {
        dialog.cancel()
    }

    override fun onAdded(id: Long, title: String, url: String) {
        Analytics.logEvent("add_source_endpoint")

        // Both checks must pass; a URL without a scheme prefix fails URLUtil.isValidUrl even when
        // it matches WEB_URL.
        val isValidURL = URLUtil.isValidUrl(url) && Patterns.WEB_URL.matcher(url).matches()

        // Add the source endpoint
        if (title.isNotEmpty() && isValidURL) {
            lifecycleScope.launch {
                viewModel.insert(id, title, url)
            }
            // Hides the empty view at once, before the observer delivers the new list and sets
            // VISIBLE or GONE itself.
            emptyView?.visibility = View.INVISIBLE
            // Shown right after launching the insert, not after it completes.
            Toast.makeText(requireContext(), R.string.source_endpoint_added_message, Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(requireContext(), R.string.invalid_input_message, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Uses the same title and URL checks as onAdded, but gives no success message and does not
     * change the empty view.
     */
    override fun onUpdated(id: Long, newTitle: String, newUrl: String) {
        Analytics.logEvent("edit_source_endpoint")

        val isValidURL = URLUtil.isValidUrl(newUrl) && Patterns.WEB_URL.matcher(newUrl).matches()

        // Update source endpoints
        if (newTitle.isNotEmpty() && isValidURL) {
            lifecycleScope.launch {
                viewModel.update(id, newTitle, newUrl)
            }
        } else {
            Toast.makeText(requireContext(), R.string.invalid_input_message, Toast.LENGTH_SHORT).show()
        }
    }
}
