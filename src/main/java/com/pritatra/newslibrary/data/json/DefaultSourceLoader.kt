/*
 * Parses the bundled JSON array of sources, each with nested links, into JSONSource and
 * JSONSourceEndpoint values. loadInto then writes each source as a source row and each of its
 * links as a source_endpoint row. Positions follow the order of the JSON, and each endpoint points
 * back to its source's id.
 */
package com.pritatra.newslibrary.data.json

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import com.pritatra.newslibrary.data.json.domain.JSONSource
import com.pritatra.newslibrary.data.json.domain.JSONSourceEndpoint
import org.json.JSONArray

/**
 * Loads the default sources shipped in the assets into the database when it is created.
 */
object DefaultSourceLoader {

    const val ASSET = "sources.json"

    fun read(json: String): List<JSONSource> {
        // The id and title are read with getLong and getString, so a missing field throws
        // JSONException. The other fields use opt calls and fall back to empty strings or false.
        val array = JSONArray(json)
        return (0 until array.length()).map { index ->
            val source = array.getJSONObject(index)
            // A source without a links array gets no endpoints.
            val links = source.optJSONArray("links") ?: JSONArray()
            JSONSource(
                id = source.getLong("id"),
                title = source.getString("title"),
                imageAsset = source.optString("imageAsset"),
                url = source.optString("url"),
                webPage = source.optBoolean("webPage"),
                links = (0 until links.length()).map { linkIndex ->
                    val link = links.getJSONObject(linkIndex)
                    JSONSourceEndpoint(link.getLong("id"), link.optString("title"), link.optString("url"))
                }.toMutableList()
            )
        }
    }

    /**
     * Writes the default sources, in the order listed, into a database that is being created.
     */
    fun loadInto(context: Context, db: SupportSQLiteDatabase) {
        // The whole asset is read into one string; use closes the reader even if reading fails.
        val sources = read(context.assets.open(ASSET).bufferedReader().use { it.readText() })
        // CONFLICT_REPLACE makes a repeated id overwrite the earlier row, so the last entry with
        // that id wins.
        sources.forEachIndexed { index, source ->
            db.insert("source", SQLiteDatabase.CONFLICT_REPLACE, ContentValues().apply {
                put("id", source.id)
                put("title", source.title)
                put("image_asset", source.imageAsset ?: "")
                put("url", source.url ?: "")
                put("is_webpage", source.webPage)
                put("is_hidden", false)
                put("is_user_added", false)
                // Positions start at 1: the third source in the file gets position 3, and its
                // first link gets position 1 within that source.
                put("position", index + 1)
            })
            source.links.forEachIndexed { linkIndex, link ->
                db.insert("source_endpoint", SQLiteDatabase.CONFLICT_REPLACE, ContentValues().apply {
                    put("id", link.id)
                    put("title", link.title ?: "")
                    put("url", link.url ?: "")
                    put("is_hidden", false)
                    put("is_user_added", false)
                    put("position", linkIndex + 1)
                    // The link is tied to its parent through the parent's JSON id, not through a
                    // generated key.
                    put("source_id", source.id)
                })
            }
        }
    }
}
