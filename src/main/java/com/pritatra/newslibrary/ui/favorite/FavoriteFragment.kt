/*
 * Shows the saved-article list from a local list of articles that the RecyclerView adapter reads.
 * onCreateView looks up the views. onViewCreated then wires up the adapter, shows the progress bar
 * and observes the activity-scoped view model's LiveData. Each value it emits replaces the list's
 * contents and switches between the list and the empty text. A toolbar delete action asks for
 * confirmation before the view model clears the favorites. Clicking an article logs an analytics
 * event and opens the article's link.
 */
package com.pritatra.newslibrary.ui.favorite

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.MenuProvider
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pritatra.newslibrary.R
import adapter.ArticleAdapter
import listener.OnArticleListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import analytics.Analytics
import app.util.LinkOpener
import app.util.ItemDecorations
import feed.model.Article
import kotlinx.coroutines.launch

class FavoriteFragment : FavoriteBaseFragment(), OnArticleListener {

    //region: Lifecycle

    companion object {

        fun newInstance() = FavoriteFragment()
    }

    //endregion: Lifecycle

    //region: UI

    private var recyclerView: RecyclerView? = null
    private var emptyView: TextView? = null
    private var progressBar: ProgressBar? = null

    /**
     * The adapter holds this same list, so it is changed in place rather than reassigned.
     * Assigning a new list would leave the adapter showing stale rows.
     */
    private val favorites = ArrayList<Article>()
    private var adapter: ArticleAdapter? = null
    /**
     * Scoped to the activity, so the same instance outlives this fragment's view and is shared
     * with other fragments in that activity.
     */
    private val viewModel by activityViewModels<FavoriteFragmentViewModel>()

    private var alertDialog: AlertDialog? = null

    //endregion: UI

    //region: Lifecycle

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_favorite, container, false)

        recyclerView = view.findViewById(R.id.recyclerView)
        emptyView = view.findViewById(R.id.emptyView)
        progressBar = view.findViewById(R.id.progressBar)

        return view
    }

    override fun onDestroyView() {
        // Closes any open confirmation dialog so it does not outlive the view it was built for.
        alertDialog?.dismiss()
        super.onDestroyView()
    }

    //endregion: Lifecycle

    //region: UI

    override fun onArticleClick(position: Int) {
        // The adapter is built on this same list, so its positions index the rows the user sees.
        val article = favorites[position]

        Analytics.logArticleClick(article.source.id, "saved_article_list")

        LinkOpener.INSTANCE.openLink(requireContext(), article.link)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter = ArticleAdapter(requireContext(), this@FavoriteFragment, favorites).apply {
            setHasStableIds(false)
        }
        recyclerView?.run {
            layoutManager = LinearLayoutManager(requireContext())

            adapter = this@FavoriteFragment.adapter
            setHasFixedSize(true)

            addItemDecoration(ItemDecorations.create(requireContext()))
        }

        // The progress bar stays visible until the first LiveData value arrives and the observer
        // calls updateContentVisibility.
        showLoading()
        // Observing with viewLifecycleOwner stops delivery when the view is destroyed, so the
        // nullable view fields are not touched after onDestroyView.
        viewModel.getFavorites().observe(viewLifecycleOwner) { onFavoritesChanged(it) }

        // Bound to viewLifecycleOwner at RESUMED, so the delete item shows only while this
        // fragment is resumed and is removed with its view.
        requireActivity().addMenuProvider(
            object : MenuProvider {

                override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                    menuInflater.inflate(R.menu.menu_favorite, menu)
                }

                // Returns true for every item, including items other than delete, so all of them
                // are reported as handled.
                override fun onMenuItemSelected(menuItem: MenuItem) = true.apply {
                    when (menuItem.itemId) {
                        R.id.action_delete -> {
                            // Kept in a field so onDestroyView can dismiss it;
                            // setCancelable(false) means only the two buttons close the dialog.
                            alertDialog = MaterialAlertDialogBuilder(requireContext())
                                .setTitle(getString(R.string.favorite_dialog_title))
                                .setMessage(R.string.favorite_dialog_message)
                                .setCancelable(false)
                                .setPositiveButton(R.string.dialog_positive) { dialog, _ ->
                                    lifecycleScope.launch {
                                        // Nothing in the local list changes here, so any update to
                                        // the screen has to come through the LiveData observer.
                                        viewModel.deleteFavorites()
                                    }
                                    dialog.dismiss()
                                }
                                .setNegativeButton(R.string.dialog_negative) { dialog, _ ->
                                    dialog.cancel()
                                }
                                .create()

                            alertDialog?.show()
                        }
                    }
                }
            },
            viewLifecycleOwner,
            Lifecycle.State.RESUMED
        )
    }

    //endregion: UI

    //region: Helpers

    private fun onFavoritesChanged(favorites: List<Article>) {
        // Clearing and refilling keeps the adapter's list object. For example, 3 saved rows
        // followed by an emission of 2 leaves exactly those 2.
        this.favorites.clear()

        this.favorites.addAll(favorites)
        // Rebinds every row with no diffing, which is consistent with the adapter having no stable
        // ids.
        adapter?.notifyDataSetChanged()

        updateContentVisibility()
    }

    private fun showLoading() {
        recyclerView?.visibility = View.GONE
        emptyView?.visibility = View.GONE
        progressBar?.visibility = View.VISIBLE
    }

    /**
     * An empty list hides the RecyclerView and shows the empty text; a non-empty list does the
     * reverse. The progress bar is hidden in both cases.
     */
    private fun updateContentVisibility() {
        recyclerView?.visibility = if (favorites.isEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }
        emptyView?.visibility = if (favorites.isEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }
        progressBar?.visibility = View.GONE
    }

    //endregion: Helpers
}
