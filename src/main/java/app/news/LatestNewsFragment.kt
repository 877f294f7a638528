/*
 * Shows a refreshable list of articles with native ads, backed by a view model scoped to the
 * hosting activity. onViewCreated wires the swipe and retry listeners, builds the adapter over the
 * shared articles list, and starts the first load. Each load observes the view model's LiveData
 * with the view lifecycle, and handleResult copies non-empty data into articles before notifying
 * the adapter. The spinner and empty view are toggled from the same list, so the empty view
 * appears only once loading ends with no articles.
 */
package app.news

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import analytics.Analytics
import app.Navigator
import com.pritatra.newslibrary.R
import resource.Resource
import resource.Status
import app.util.ItemDecorations
import feed.model.Article
import listener.OnArticleListener
import com.pritatra.newslibrary.ui.home.latest.LatestNewsFragmentViewModel
import ui.nativead.ArticleNativeAdAdapter
import kotlinx.coroutines.launch

/**
 * Latest news fragment.
 *
 * This [Fragment] shows the latest news articles.
 */
class LatestNewsFragment :
    BaseFragment(),
    SwipeRefreshLayout.OnRefreshListener,
    OnArticleListener {

    private var recyclerView: RecyclerView? = null
    private var adapter: ArticleNativeAdAdapter? = null
    private var swipeRefreshLayout: SwipeRefreshLayout? = null
    private var emptyView: LinearLayout? = null
    /**
     * The adapter receives this list at construction, so handleResult changes its contents in
     * place and never replaces it.
     */
    private val articles = ArrayList<Article>()
    /**
     * activityViewModels scopes the instance to the hosting activity, so it outlives this
     * fragment's view and is shared with other fragments of that activity.
     */
    private val viewModelDelegate by activityViewModels<LatestNewsFragmentViewModel>()

    companion object {
        fun create() = LatestNewsFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.q, container, false).also {
        recyclerView = it.findViewById(R.id.t0)
        swipeRefreshLayout = it.findViewById(R.id.u0)
        emptyView = it.findViewById(R.id.x)
    }

    override fun onArticleClick(position: Int) {
        // The position is read straight from articles, so it must index this list.
        val article = articles[position]
        article.isRead = true
        adapter?.notifyPositionShifted(position)
        Analytics.logEvent(article.source.id, "latest_news_list")
        startActivity(Navigator.openArticle(requireContext(), article.id))
    }

    override fun onResume() {
        super.onResume()
        adapter?.loadNativeAd()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        swipeRefreshLayout?.setOnRefreshListener(this)
        // Any click on the empty view runs the same path as a swipe refresh.
        emptyView?.setOnClickListener(::onRetryClick)
        adapter = ArticleNativeAdAdapter(
            requireContext(),
            this,
            articles,
            "NATIVE_LATEST_NEWS"
        )
        adapter?.also {
            recyclerView?.also { recyclerView ->
                recyclerView.adapter = it
                recyclerView.setHasFixedSize(true)
                recyclerView.addItemDecoration(ItemDecorations.create(requireContext()))
            }
        }
        // The spinner is shown before loading starts, so it stays visible until a SUCCESS or ERROR
        // result arrives.
        showLoading()
        loadArticlesFromDbAndNetwork()
    }

    override fun onRefresh() {
        showLoading()
        loadArticlesFromDbAndNetwork()
    }

    private fun onRetryClick(view: View) {
        onRefresh()
    }

    /**
     * Gets the [LatestNewsFragmentViewModel] to fetch the stored articles and start to retrieve fresh news.
     *
     * @return [LatestNewsFragmentViewModel].
     */
    private fun getViewModel() = viewModelDelegate

    /**
     * Gets the articles stored on database and start to retrieve fresh news by listening to
     * the response on [handleResult].
     */
    private fun loadArticlesFromDbAndNetwork() {
        lifecycleScope.launch {
            // Observing with viewLifecycleOwner stops delivery once the view is destroyed.
            getViewModel().getArticlesFromDbAndNetwork().observe(viewLifecycleOwner, ::handleResult)
        }
    }

    /**
     * Handles the result of [getViewModel] combined calls.
     *
     * @param result [Resource] result, which can contain articles obtained from the database
     * or from the network.
     */
    private fun handleResult(result: Resource<List<Article>>) {
        when (result.status) {
            // A LOADING result may carry cached database rows. Non-empty rows replace the list and
            // keep the spinner running. Null or empty rows leave the current list untouched.
            Status.LOADING -> {
                result.data?.takeIf { it.isNotEmpty() }?.let {
                    articles.clear()
                    articles.addAll(it)
                    adapter?.notifyDataSetChanged()
                    startRefreshing()
                }
            }
            Status.SUCCESS -> {
                // A null or empty network result keeps the articles already shown instead of
                // clearing them.
                result.data?.takeIf { it.isNotEmpty() }?.let {
                    articles.clear()
                    articles.addAll(it)
                    adapter?.notifyDataSetChanged()
                }
                hideLoading()
            }
            Status.ERROR -> {
                hideLoading()
            }
        }
    }

    private fun showLoading() {
        emptyView?.visibility = View.GONE
        swipeRefreshLayout?.isRefreshing = true
    }

    private fun startRefreshing() {
        swipeRefreshLayout?.isRefreshing = true
    }

    private fun hideLoading() {
        // For example, an ERROR on first load with no cached rows leaves articles empty, so the
        // retry view becomes visible.
        emptyView?.visibility = if (articles.isEmpty()) View.VISIBLE else View.GONE
        swipeRefreshLayout?.isRefreshing = false
    }

}
