/*
 * Downloads an endpoint's URL with the given OkHttpClient and walks the XML with a pull parser,
 * turning each item element into an ArticleEntity through ArticleEntity.FACTORY. A non-success
 * status, or any IO, XML-parsing or illegal-argument failure, yields an empty list, so callers
 * cannot tell an empty feed from a failed fetch.
 */
package app.remote

import android.util.Xml
import app.entity.ArticleEntity
import feed.model.SourceEndpoint
import okhttp3.OkHttpClient
import okhttp3.Request
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import java.io.IOException

/**
 * Fetches an endpoint's RSS 2.0 feed and reads its items as articles.
 */
class RemoteDataSource(private val client: OkHttpClient) {

    /**
     * The endpoint's articles in feed order; empty when the feed cannot be fetched or read.
     */
    fun fetch(sourceEndpoint: SourceEndpoint): List<ArticleEntity> = try {
        // use closes the response whether parsing succeeds or throws.
        client.newCall(Request.Builder().url(sourceEndpoint.url).build()).execute().use { response ->
            if (!response.isSuccessful) emptyList() else parse(sourceEndpoint, response.body!!.string())
        }
    } catch (e: IOException) {
        emptyList()
    } catch (e: XmlPullParserException) {
        emptyList()
    } catch (e: IllegalArgumentException) {
        // OkHttp's Request.Builder.url throws this for a URL it cannot parse.
        emptyList()
    }

    private fun parse(sourceEndpoint: SourceEndpoint, xml: String): List<ArticleEntity> {
        val parser = Xml.newPullParser()
        // With namespace processing off, prefixed tags keep names such as media:content and
        // content:encoded, which the when branches match literally.
        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false)
        parser.setInput(xml.reader())
        val articles = mutableListOf<ArticleEntity>()
        // Null outside an item, so channel-level title, link and description tags are skipped by
        // the null checks.
        var item: MutableMap<String, String>? = null
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            if (parser.eventType == XmlPullParser.START_TAG) {
                // An image is taken from the first enclosure or media tag with a url attribute;
                // putIfAbsent ignores later ones. nextText reads a tag's text, so a repeated text
                // tag overwrites the earlier value.
                when (val name = parser.name) {
                    "item" -> item = mutableMapOf()
                    "enclosure", "media:content", "media:thumbnail" ->
                        parser.getAttributeValue(null, "url")?.let { item?.putIfAbsent("image", it) }
                    "title", "link", "pubDate", "description", "content:encoded" ->
                        if (item != null) item[name] = parser.nextText()
                }
            } else if (parser.eventType == XmlPullParser.END_TAG && parser.name == "item") {
                // Fields the item never had are passed as empty strings.
                item?.let {
                    articles.add(
                        ArticleEntity.FACTORY.create(
                            sourceEndpoint, it["title"] ?: "", it["pubDate"] ?: "", it["description"] ?: "",
                            it["content:encoded"] ?: "", it["link"] ?: "", it["image"] ?: ""
                        )
                    )
                }
                // Cleared after each item so tags between or after items are not attached to the
                // last article.
                item = null
            }
        }
        return articles
    }
}
