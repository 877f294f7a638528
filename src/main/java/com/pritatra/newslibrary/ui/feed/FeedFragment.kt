/*
 * Shows a pull-to-refresh list of articles for one source and endpoint passed in as arguments.
 * onCreate reads that pair back, and onViewCreated wires the adapter and starts a load. Swiping or
 * tapping the empty view starts another load. Each load observes LiveData from the activity-scoped
 * view model and passes every Resource to handleResult, which refills the list and sets the
 * spinner and empty view.
 */
package com.pritatra.newslibrary.ui.feed

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import ui.nativead.ArticleNativeAdAdapter
import kotlinx.coroutines.launch
import listener.OnArticleListener
import com.pritatra.newslibrary.R
import utils.FeedUtils
import app.util.ItemDecorations
import feed.model.Article
import feed.model.Source
import feed.model.SourceEndpoint
import resource.Resource
import resource.Status

class FeedFragment : FeedBaseFragment(), SwipeRefreshLayout.OnRefreshListener, OnArticleListener  {

    private var swipeRefreshLayout: SwipeRefreshLayout? = null
    private var recyclerView: RecyclerView? = null
    private var emptyView: LinearLayout? = null
    private var adapter: ArticleNativeAdAdapter? = null

    private var source: Source? = null
    private var sourceEndpoint: SourceEndpoint? = null

    /**
     * Cleared and refilled in place, never reassigned, because this instance is the one given to
     * the adapter's constructor.
     */
    private val articles = ArrayList<Article>()

    /**
     * Scoped to the hosting activity, so fragments in the same activity get the same instance.
     */
    private val viewModel: FeedFragmentViewModel by activityViewModels()

    companion object Factory {
        // These keys must match the ones read in onCreate; either argument may be null.
        fun newInstance(source: Source?, sourceEndpoint: SourceEndpoint?): FeedFragment {
            return FeedFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("INTENT_SOURCE", source)
                    putParcelable("INTENT_SOURCE_ENDPOINT", sourceEndpoint)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // API 33 and up use the class-typed getParcelable; older versions use the untyped
        // overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            source = arguments?.getParcelable("INTENT_SOURCE", Source::class.java)
            sourceEndpoint = arguments?.getParcelable("INTENT_SOURCE_ENDPOINT", SourceEndpoint::class.java)
        } else {
            source = arguments?.getParcelable("INTENT_SOURCE")
            sourceEndpoint = arguments?.getParcelable("INTENT_SOURCE_ENDPOINT")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_feed, container, false)
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout)
        recyclerView = view.findViewById(R.id.recycler_view)
        emptyView = view.findViewById(R.id.empty_view)

        return view
    }

    override fun onArticleClick(position: Int) {
        // Indexes articles by the position the adapter reports; the cast below throws if the host
        // is not a FeedActivity.
        val article = articles[position]
        article.isRead = true
        adapter?.notifyPositionShifted(position)

        (activity as FeedActivity).openArticle(article)
    }

    override fun onResume() {
        super.onResume()

        adapter?.loadNativeAd()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        swipeRefreshLayout?.setOnRefreshListener(this)
        emptyView?.setOnClickListener { onEmptyViewClick(it) }

        adapter = ArticleNativeAdAdapter(requireContext(), this, articles, "NATIVE_NEWS")
        recyclerView?.apply {
            setHasFixedSize(true)
            adapter = this@FeedFragment.adapter
            addItemDecoration(ItemDecorations.create(requireContext()))
        }

        showLoadingState()
        // The spinner is turned on first, so a LOADING result with no cached data leaves it
        // spinning.
        loadArticlesFromDbAndNetwork()
    }

    override fun onRefresh() {
        showLoadingState()
        loadArticlesFromDbAndNetwork()
    }

    private fun onEmptyViewClick(view: View) {
        onRefresh()
    }

    private fun showRefreshIndicator() {
        swipeRefreshLayout?.isRefreshing = true
    }

    private fun showLoadingState() {
        emptyView?.visibility = View.GONE
        swipeRefreshLayout?.isRefreshing = true
    }

    private fun updateLoadingState() {
        swipeRefreshLayout?.isRefreshing = false
        emptyView?.visibility = if (articles.isNotEmpty()) View.GONE else View.VISIBLE
    }


    /**
     * The lambda gets source and endpoint as non-null values, as the view model requires. Each
     * call observes a new LiveData bound to viewLifecycleOwner, so that observer is removed when
     * the view is destroyed.
     */
    private fun loadArticlesFromDbAndNetwork() {
        FeedUtils.safeLet(source, sourceEndpoint) { source, sourceEndpoint ->
            lifecycleScope.launch {
                val liveData = viewModel.getArticlesFromDbAndNetwork(source, sourceEndpoint)
                liveData.observe(viewLifecycleOwner) { result ->
                    handleResult(result)
                }
            }
        }
    }

    private fun handleResult(result: Resource<List<Article>>) {
        when (result.status) {
            // Cached rows that arrive while loading replace the list but return early, which keeps
            // the spinner on. With no cached rows nothing changes, so a first load shows a spinner
            // over an empty list.
            Status.LOADING -> {
                val resultData = result.data

                if (resultData.isNullOrEmpty()) {
                    return
                }

                articles.clear()
                articles.addAll(resultData)
                adapter?.notifyDataSetChanged()

                showRefreshIndicator()
                return
            }
            // An empty success keeps the previous articles instead of clearing them.
            Status.SUCCESS -> {
                val resultData = result.data

                if (!resultData.isNullOrEmpty()) {
                    articles.clear()
                    articles.addAll(resultData)
                    adapter?.notifyDataSetChanged()
                }
            }
            Status.ERROR -> {
                // Do nothing
            }
        }
        // Reached only on SUCCESS and ERROR. It stops the spinner and shows the empty view if the
        // list is empty; for example, an error with zero articles shows it, and tapping it
        // reloads.
        updateLoadingState()
    }

}
