package com.pritatra.newslibrary.ui.articleview

import ads.BannerAdHelper
import ads.InterstitialAdManager
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pritatra.newslibrary.R
import com.bumptech.glide.Glide
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.material.appbar.MaterialToolbar
import dialog.DialogUtils
import analytics.Analytics
import util.AppUtils
import image.ImageRequestOptions
import app.Navigator
import html.HtmlImageGetter
import html.setOnUrlClickListener
import kotlinx.coroutines.launch
import listener.OnArticleListener
import feed.model.Article
import app.util.ItemDecorations
import app.util.LetterColorProvider
import app.util.LinkOpener
import java.sql.Timestamp
import time.TimeFormatter
import adapter.ArticleAdapter

/**
 * ArticleViewActivity shows an article.
 *
 */
class ArticleViewActivity : BaseActivity(), OnArticleListener {
    private val viewModel: ArticleViewActivityViewModel by viewModels()

    private var article: Article? = null

    private var selectedArticle: Article? = null
    private var loadingDialog: AlertDialog? = null
    private var adView: AdView? = null
    private val youMayAlsoLikeArticles = ArrayList<Article>()
    private var isBannerInitialized = false

    private val coordinatorLayout by lazy { findViewById<CoordinatorLayout>(R.id.coordinator_layout) }
    private val toolbar by lazy { findViewById<MaterialToolbar>(R.id.toolbar) }
    private val layoutArticle by lazy { findViewById<ViewGroup>(R.id.layout_article) }
    private val sourceImage by lazy { findViewById<ImageView>(R.id.source_image) }
    private val sourceLetter by lazy { findViewById<TextView>(R.id.source_letter) }
    private val sourceName by lazy { findViewById<TextView>(R.id.source_name) }
    private val articleImageView by lazy { findViewById<ImageView>(R.id.article_image) }
    private val articleTitle by lazy { findViewById<TextView>(R.id.article_title) }
    private val articleDate by lazy { findViewById<TextView>(R.id.article_date) }
    private val articleDescription by lazy { findViewById<TextView?>(R.id.article_description) }
    private val readMoreButton by lazy { findViewById<Button?>(R.id.button_read_more) }
    private val whatsAppButton by lazy { findViewById<ImageView?>(R.id.button_whatsapp) }
    private val messageButton by lazy { findViewById<ImageView?>(R.id.button_message) }
    private val facebookButton by lazy { findViewById<ImageView?>(R.id.button_facebook) }
    private val linkButton by lazy { findViewById<ImageView?>(R.id.button_link) }
    private val recyclerView by lazy { findViewById<RecyclerView>(R.id.recycler_view_you_may_also_like) }

    /**
     * Loads an article into the UI, setting up all object variables associated with a given article.
     *
     * @param article Article to be loaded
     */
    private fun bindArticle(article: Article) {
        articleTitle.text =
            HtmlCompat.fromHtml(article.title, HtmlCompat.FROM_HTML_MODE_LEGACY)

        // imageAsset names a drawable resource. getIdentifier returns 0 when no such drawable
        // exists.
        if (article.source.imageAsset.isNotEmpty()) {
            sourceLetter.visibility = View.GONE
            val resourceId = resources.getIdentifier(
                "drawable/" + article.source.imageAsset,
                null,
                packageName
            )
            sourceImage.apply {
                visibility = View.VISIBLE
                Glide.with(this@ArticleViewActivity)
                    .load(resourceId)
                    .apply(ImageRequestOptions.sourceImageOptions())
                    .into(this)
            }
        } else {
            // INVISIBLE rather than GONE keeps the image's space, so the letter badge in the same
            // place keeps the layout stable.
            sourceImage.visibility = View.INVISIBLE

            sourceLetter.apply {
                visibility = View.VISIBLE
                // Only the first character of the source title is shown, and it also picks the
                // badge colour. An empty title shows an empty badge.
                setText(article.source.title.toCharArray(), 0, minOf(article.source.title.length, 1))
                setBackgroundColor(
                    LetterColorProvider.INSTANCE.getLetterColor(
                        this@ArticleViewActivity,
                        article.source.title.firstOrNull() ?: ' '
                    )
                )
            }

        }

        sourceName.text = article.source.title

        // Publication date
        articleDate.text = if (article.pubDateTimestamp != 0L) {
            val date = Timestamp(article.pubDateTimestamp)
            TimeFormatter().format(date)
        } else {
            article.pubDate
        }

        // Article image
        if (article.image.isNotEmpty() && !AppUtils.isImageLoadingDisabled(this)) {
            Glide.with(this)
                .load(article.image)
                .centerCrop()
                .into(articleImageView)
        } else {
            articleImageView.visibility = View.GONE
        }

        // Article description
        if (article.contentEncoded.isNotEmpty()) {
            articleDescription?.apply {
                // Inline <img> tags are removed before parsing, so body images are not fetched
                // through the image getter. The pattern is non-greedy, so each tag is matched on
                // its own.
                val contentEncoded = article.contentEncoded.replace("<img.+?>".toRegex(), "")
                val imageGetter = HtmlImageGetter(this)
                // If parsing with the image getter throws, the same HTML is parsed again without
                // it, so the text still appears.
                text = try {
                    HtmlCompat.fromHtml(
                        contentEncoded,
                        HtmlCompat.FROM_HTML_MODE_LEGACY,
                        imageGetter,
                        null
                    )
                } catch (e: Exception) {
                    HtmlCompat.fromHtml(contentEncoded, HtmlCompat.FROM_HTML_MODE_LEGACY)
                }
                setOnUrlClickListener(this) { url -> LinkOpener.INSTANCE.openLink(this@ArticleViewActivity, url) }
            }
        } else if (article.description.isNotEmpty()) {
            articleDescription?.apply {
                text = HtmlCompat.fromHtml(article.description, HtmlCompat.FROM_HTML_MODE_LEGACY)
            }
        }

        readMoreButton?.setOnClickListener {
            if (article.link.isNotEmpty()) {
                showReadMoreInterstitial()
            } else {
                Toast.makeText(this, R.string.article_no_link_found, Toast.LENGTH_SHORT).show()
            }
        }

        whatsAppButton?.setOnClickListener {
            Analytics.logEvent(
                "article",
                "whatsapp",
                "article_view_page"
            )

            // The shared text is "title - link". An empty link still leaves the separator.
            val articleSharedText = String.format(
                "%s - %s",
                article.title,
                article.link
            )
            val sendIntent = Intent(Intent.ACTION_SEND)
            sendIntent.type = "text/plain"
            // Each share button targets one package. If that app is not installed,
            // ActivityNotFoundException is caught and an install prompt is shown instead of
            // crashing.
            sendIntent.setPackage("com.whatsapp")
            sendIntent.putExtra(Intent.EXTRA_TEXT, articleSharedText)
            try {
                startActivity(sendIntent)
            } catch (ex: ActivityNotFoundException) {
                Toast.makeText(
                    this,
                    getString(R.string.dialog_install_app_prompt),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        messageButton?.setOnClickListener {
            Analytics.logEvent(
                "article",
                "message",
                "article_view_page"
            )

            val articleSharedText = String.format("%s - %s", article.title, article.link)
            val sendIntent = Intent(Intent.ACTION_SEND)
            sendIntent.type = "text/plain"
            sendIntent.setPackage("com.google.android.apps.messaging")
            sendIntent.putExtra(Intent.EXTRA_TEXT, articleSharedText)
            try {
                startActivity(sendIntent)
            } catch (ex: ActivityNotFoundException) {
                Toast.makeText(
                    this,
                    getString(R.string.dialog_install_app_prompt),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        facebookButton?.setOnClickListener {
            Analytics.logEvent(
                "article",
                "facebook",
                "article_view_page"
            )

            val articleSharedText = String.format("%s - %s", article.title, article.link)
            val sendIntent = Intent(Intent.ACTION_SEND)
            sendIntent.type = "text/plain"
            sendIntent.setPackage("com.facebook.katana")
            sendIntent.putExtra(Intent.EXTRA_TEXT, articleSharedText)
            try {
                startActivity(sendIntent)
            } catch (ex: ActivityNotFoundException) {
                Toast.makeText(
                    this,
                    getString(R.string.dialog_install_app_prompt),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        linkButton?.setOnClickListener {
            Analytics.logEvent(
                "article",
                "link",
                "article_view_page"
            )
            startActivity(Navigator.createLinkIntent(article))
        }
    }

    /**
     * Shows the read-more interstitial ad if one is loaded and due, otherwise opens the
     * article link directly.
     *
     */
    private fun showReadMoreInterstitial() {
        // The ad is shown only when one is cached and the counter says it is due. Otherwise the
        // link opens at once. Showing the ad advances the placement counter first.
        if (interstitialAd != null && InterstitialAdManager.isInterstitialDue(this, "INTERSTITIAL_ARTICLE_READ_MORE")) {
            InterstitialAdManager.updateInterstitialCounter(this, "INTERSTITIAL_ARTICLE_READ_MORE")
            interstitialAd?.setFullScreenContentCallback(object : FullScreenContentCallback() {

                // The ad object is single use, so it is dropped after dismissal, and the link
                // opens only once the user has closed the ad.
                override fun onAdDismissedFullScreenContent() {
                    interstitialAd = null
                    openArticleLink()
                }

                // If showing fails, the cached ad is cleared and the link opens at once.
                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    interstitialAd = null
                    openArticleLink()
                }
            })
            interstitialAd?.show(this)
        } else {
            // When the ad is not due, the counter is advanced so a later tap can become due. When
            // it is due but no ad is loaded, the counter is left unchanged, so the next tap with
            // an ad available still shows one.
            if (!InterstitialAdManager.isInterstitialDue(this, "INTERSTITIAL_ARTICLE_READ_MORE")) {
                InterstitialAdManager.updateInterstitialCounter(this, "INTERSTITIAL_ARTICLE_READ_MORE")
            }
            openArticleLink()
        }
    }

    /**
     * Sets up the banner ad view and reserves space for it below the article.
     *
     */
    private fun setUpBannerAd() {
        val coordinatorLayoutParams = CoordinatorLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            // The banner is anchored to the bottom centre of the coordinator layout so it overlays
            // the end of the content, and the padding set below makes room for it.
            gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        }

        // Builds the ad request
        val adRequest = AdRequest.Builder().build()

        // Banner ad size
        val size = BannerAdHelper.getAdSize(this, coordinatorLayout)

        adView?.apply {
            layoutParams = coordinatorLayoutParams

            adUnitId = BannerAdHelper.getAdUnitId(this@ArticleViewActivity, "BANNER_ARTICLE_VIEW")
            setAdSize(size)
            loadAd(adRequest)
        }

        // Add bottom padding to the content equal to the ad height
        val scale = resources.displayMetrics.density
        // Ad sizes are in dp, so they are converted with the display density. For example, a 50 dp
        // banner at density 2.75 gives 137 px of bottom padding, keeping the article clear of the
        // banner.
        val adHeightInPx = (size.height * scale).toInt()
        layoutArticle.setPadding(0, 0, 0, adHeightInPx)
    }

    /**
     * Opens the article link.
     *
     */
    private fun openArticleLink() {
        // Both steps are no-ops if the article failed to load.
        article?.source?.title?.let { Analytics.logArticleLinkOpened(it) }
        article?.link?.let { LinkOpener.INSTANCE.openLink(this, it) }
    }

    /**
     * Opens the selected article
     *
     */
    private fun openSelectedArticle() {
        selectedArticle?.let { selectedArticle ->
            Analytics.logArticleOpened(
                selectedArticle.source.title,
                "you_may_also_like_list"
            )

            // The current screen is finished so that related-article hops replace each other
            // instead of stacking.
            startActivity(Navigator.openArticle(this, selectedArticle.id))
            finish()
        }
    }

    /**
     * Handles the click of an article from the list.
     *
     * @param position Item position of the clicked item
     */
    override fun onArticleClick(position: Int) {
        // The choice is stored before any ad is shown, because the dismiss callback runs later and
        // reads selectedArticle rather than the position.
        selectedArticle = youMayAlsoLikeArticles[position]

        // This uses the same gating as showReadMoreInterstitial, but with the "you may also like"
        // counter key.
        if (interstitialAd != null && InterstitialAdManager.isInterstitialDue(this, "INTERSTITIAL_ARTICLE_YOU_MAY_ALSO_LIKE")) {
            InterstitialAdManager.updateInterstitialCounter(this, "INTERSTITIAL_ARTICLE_YOU_MAY_ALSO_LIKE")
            interstitialAd?.setFullScreenContentCallback(object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    interstitialAd = null
                    openSelectedArticle()
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    interstitialAd = null
                    openSelectedArticle()
                }
            })
            interstitialAd?.show(this)
        } else {
            if (!InterstitialAdManager.isInterstitialDue(this, "INTERSTITIAL_ARTICLE_YOU_MAY_ALSO_LIKE")) {
                InterstitialAdManager.updateInterstitialCounter(this, "INTERSTITIAL_ARTICLE_YOU_MAY_ALSO_LIKE")
            }
            openSelectedArticle()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_article_view)

        // Setting up the action toolbar
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            title = ""
            setDisplayHomeAsUpEnabled(true)
        }

        loadingDialog = DialogUtils.createDialog(this)

        val articleId = intent.extras?.getLong("INTENT_ARTICLE_ID")

        val articleAdapter = ArticleAdapter(this, this, youMayAlsoLikeArticles)
        recyclerView.apply {
            layoutManager = LinearLayoutManager(this@ArticleViewActivity, LinearLayoutManager.VERTICAL, false)
            setHasFixedSize(true)
            adapter = articleAdapter
            addItemDecoration(ItemDecorations.create(this@ArticleViewActivity))
        }

        // The article layout stays hidden until an article has been loaded and bound. If the id is
        // unknown, it never becomes visible.
        layoutArticle.visibility = View.GONE

        lifecycleScope.launch {
            // A missing extra becomes -1, which is passed as the id to look up.
            article = viewModel.getById(articleId ?: -1)
            article?.let { article ->
                viewModel.markArticleAsRead(article.id)
                toolbar.title = article.source.title
                bindArticle(article)

                layoutArticle.visibility = View.VISIBLE
            }

            // The same-source list excludes the current article and already-read ones, and is
            // capped at 10 entries. For example, 14 candidates give the first 10, and 3 give all
            // 3.
            article?.let { article ->
                // Up to 10 other unread articles from the same source
                val listOfSameSource = viewModel.getArticlesFromDb(
                    article.source,
                    article.sourceEndpoint
                )
                    .filter { article.id != it.id }
                    .filter { !it.isRead }
                    .let {
                        if (it.size >= 10) {
                            it.subList(0, 10)
                        } else {
                            it
                        }
                    }

                // The adapter holds this same list instance, so it is refilled in place and then
                // the adapter is notified.
                youMayAlsoLikeArticles.clear()
                youMayAlsoLikeArticles.addAll(listOfSameSource)
                articleAdapter.notifyDataSetChanged()
            }
        }

        // Configure banner ad
        adView = AdView(this)
        coordinatorLayout?.apply {
            addView(adView)
            // A global layout listener fires on every layout pass. The flag limits setup to the
            // first pass, when coordinatorLayout has a measured width for the adaptive banner
            // size.
            viewTreeObserver.addOnGlobalLayoutListener {
                if (!isBannerInitialized) {
                    isBannerInitialized = true
                    setUpBannerAd()
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.article_view, menu)

        return true
    }

    override fun onDestroy() {
        // This clears the shared cached ad for every instance, not only this one, except after a
        // related-article hop, whose new screen may already rely on it.
        if (selectedArticle == null) interstitialAd = null

        adView?.destroy()

        loadingDialog?.dismiss()

        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }
            R.id.article_view_menu_link -> {
                article?.let { article ->
                    Analytics.logEvent(
                        "article",
                        "link",
                        "article_view_toolbar"
                    )
                    startActivity(Navigator.createLinkIntent(article))
                }
            }
            R.id.article_view_menu_favorite -> {
                lifecycleScope.launch {
                    // The favourite flag is changed in memory before it is saved, and the menu is
                    // then invalidated so onPrepareOptionsMenu redraws the icon from
                    // article.isFavorite.
                    article?.let { article ->
                        if (article.isFavorite) {
                            article.isFavorite = false
                            viewModel.updateArticleFavorite(article.id, false)
                        } else {
                            article.isFavorite = true
                            viewModel.updateArticleFavorite(article.id, true)
                        }

                        invalidateOptionsMenu()
                    }
                }
            }
        }

        // Link and favourite items fall through to the superclass after their handling instead of
        // returning true.
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()

        adView?.pause()
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        val menuItemFavorite = menu.findItem(R.id.article_view_menu_favorite)

        val icon =
            if (article?.isFavorite == true) {
                R.drawable.ic_favorite_24px
            } else {
                R.drawable.ic_favorite_border_24px
            }
        menuItemFavorite.icon = ContextCompat.getDrawable(this, icon)

        return super.onPrepareOptionsMenu(menu)
    }

    override fun onResume() {
        super.onResume()

        // A request is made only when none is in flight and no ad is cached, and only if either
        // placement is due. Both placements share the single ad loaded under the read-more key.
        if (!isInterstitialRequested && interstitialAd == null) {
            // Loads interstitial ad on pending request
            if (InterstitialAdManager.isInterstitialDue(
                    this,
                    "INTERSTITIAL_ARTICLE_READ_MORE"
                ) || InterstitialAdManager.isInterstitialDue(this, "INTERSTITIAL_ARTICLE_YOU_MAY_ALSO_LIKE")
            ) {
                isInterstitialRequested = true
                InterstitialAdManager.loadInterstitialAd(this, "INTERSTITIAL_ARTICLE_READ_MORE", createAdCallback())
            }
        }

        adView?.resume()
    }

    /**
     * interstitialAd and isInterstitialRequested live in the companion, so a loaded ad and the
     * pending-request flag are shared by every instance of this activity. An ad loaded while one
     * article is open can be shown from the next one, and a second instance will not start a
     * duplicate request while one is in flight.
     */
    companion object {
        /**
         * Flag signaling whether an interstitial is already being requested
         */
        private var isInterstitialRequested = false

        /**
         * Interstitial Ad object
         */
        private var interstitialAd: InterstitialAd? = null

        /**
         * Creates a callback for the interstitial ad request.
         *
         * @return InterstitialAdLoadCallback for the request
         */
        fun createAdCallback(): InterstitialAdLoadCallback {
            // Both outcomes clear isInterstitialRequested, so onResume can issue a new request
            // after either a failure or a successful load. On failure the ad stays null and
            // callers fall back to opening content directly.
            return object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    interstitialAd = null
                    isInterstitialRequested = false
                }

                override fun onAdLoaded(ad: InterstitialAd) {
                    interstitialAd = ad
                    isInterstitialRequested = false
                }
            }
        }
    }
}
