/*
 * Builds the Intents that open the app's screens and outside links, without starting them. The
 * article viewer receives only an id under INTENT_ARTICLE_ID. The feed and endpoint editor both
 * receive the whole Source under INTENT_SOURCE, so they must read that same key. Links use the
 * platform ACTION_VIEW, which the system routes to whatever app handles the URL.
 */
package app

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.pritatra.newslibrary.ui.articleview.ArticleViewActivity
import com.pritatra.newslibrary.ui.contact.ContactActivity
import com.pritatra.newslibrary.ui.editsource.EditSourceActivity
import com.pritatra.newslibrary.ui.editsourceendpoint.EditSourceEndpointActivity
import com.pritatra.newslibrary.ui.favorite.FavoriteActivity
import com.pritatra.newslibrary.ui.feed.FeedActivity
import com.pritatra.newslibrary.ui.profile.ProfileActivity
import com.pritatra.newslibrary.ui.settings.SettingsActivity
import feed.model.Article
import feed.model.Source

/**
 * The intents that open the app's screens and links.
 */
object Navigator {

    /**
     * The id goes in as a long extra, so the reader must use a long getter with the same key.
     */
    fun openArticle(context: Context, articleId: Long): Intent =
        Intent(context, ArticleViewActivity::class.java).putExtra("INTENT_ARTICLE_ID", articleId)

    /** The source's feed. */
    fun openSource(context: Context, source: Source): Intent =
        Intent(context, FeedActivity::class.java).putExtra("INTENT_SOURCE", source)

    /** The source's endpoints, to edit them. */
    fun openSourceEndpoints(context: Context, source: Source): Intent =
        Intent(context, EditSourceEndpointActivity::class.java).putExtra("INTENT_SOURCE", source)

    fun openProfile(context: Context) = Intent(context, ProfileActivity::class.java)

    fun manageNewspapers(context: Context) = Intent(context, EditSourceActivity::class.java)

    fun openSavedForLater(context: Context) = Intent(context, FavoriteActivity::class.java)

    fun openContact(context: Context) = Intent(context, ContactActivity::class.java)

    fun openSettings(context: Context) = Intent(context, SettingsActivity::class.java)

    /**
     * Uri.parse does not validate the string. A URL with no scheme can yield an intent that no
     * activity matches, and starting such an intent throws ActivityNotFoundException.
     */
    fun createViewIntent(url: String) = Intent(Intent.ACTION_VIEW, Uri.parse(url))

    /**
     * Opens the article's own link outside the app.
     */
    fun createLinkIntent(article: Article) = createViewIntent(article.link)
}
