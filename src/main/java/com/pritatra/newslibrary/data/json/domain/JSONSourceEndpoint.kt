/*
 * One link of a source, with optional title and URL.
 */
package com.pritatra.newslibrary.data.json.domain

data class JSONSourceEndpoint(
    val id: Long,
    val title: String? = null,
    val url: String? = null
)
