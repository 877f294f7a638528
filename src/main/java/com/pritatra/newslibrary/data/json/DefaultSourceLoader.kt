package com.pritatra.newslibrary.data.json

import android.content.Context
import app.entity.SourceEndpointEntity
import app.entity.SourceEntity
import com.pritatra.newslibrary.data.json.domain.JSONSource
import com.pritatra.newslibrary.data.json.domain.JSONSourceEndpoint
import data.article.SourceEndpointRepository
import data.article.SourceRepository
import org.json.JSONArray

/**
 * Loads the default sources shipped in the assets into an empty database.
 */
object DefaultSourceLoader {

    const val ASSET = "sources.json"

    fun read(json: String): List<JSONSource> {
        val array = JSONArray(json)
        return (0 until array.length()).map { index ->
            val source = array.getJSONObject(index)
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
     * Saves the default sources, in the order listed, when no source is stored yet.
     */
    fun loadIfEmpty(context: Context, sourceRepository: SourceRepository, sourceEndpointRepository: SourceEndpointRepository) {
        if (sourceRepository.count != 0) {
            return
        }
        val sources = read(context.assets.open(ASSET).bufferedReader().use { it.readText() })
        sourceRepository.saveAll(sources.mapIndexed { index, source ->
            SourceEntity(source.id, source.title, source.imageAsset ?: "", source.url ?: "", source.webPage, false, false, index + 1)
        })
        sourceEndpointRepository.saveAll(sources.flatMap { source ->
            source.links.mapIndexed { index, link ->
                SourceEndpointEntity(link.id, link.title ?: "", link.url ?: "", false, false, index + 1, source.id)
            }
        })
    }
}
