/*
 * A news source read from JSON, with its title, optional image and URL, and endpoint links.
 */
package com.pritatra.newslibrary.data.json.domain

data class JSONSource(
    val id: Long = 0,
    val title: String,
    val imageAsset: String? = null,
    val url: String? = null,
    val webPage: Boolean = false,
    val links: MutableList<JSONSourceEndpoint> = mutableListOf()
)
