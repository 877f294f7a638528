/*
 * Builds one article request per stored source and passes them to the article repository,
 * returning the LiveData that the repository gives back. The whole body runs on the IO dispatcher,
 * so the function is called from a coroutine.
 */
package com.pritatra.newslibrary.ui.home.latest

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import article.repository.ArticleRepository
import resource.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import feed.model.Article
import feed.model.ArticleRequest
import app.repository.extended.SourceExtendedRepository

class LatestNewsFragmentViewModel(
    private val sourceExtendedRepository: SourceExtendedRepository,
    private val articleRepository: ArticleRepository
) :
    ViewModel() {

    /**
     * withContext moves the source query and the request building off the caller's thread and
     * returns the block's last value.
     */
    suspend fun getArticlesFromDbAndNetwork(): LiveData<Resource<List<Article>>> {
        return withContext(Dispatchers.IO) {
            val sources = sourceExtendedRepository.getSources()
            val articleRequests = mutableListOf<ArticleRequest>()

            // An empty source list gives an empty request list. A source with no endpoints makes
            // endpoints[0] throw IndexOutOfBoundsException.
            sources.forEach { sourceExtended ->
                // One article request per source, using its first endpoint.
                articleRequests.add(
                    ArticleRequest(
                        sourceExtended,
                        sourceExtended.endpoints[0]
                    )
                )
            }

            // toList hands the repository a read-only copy of the built list.
            articleRepository.getArticlesFromDbAndNetwork(articleRequests.toList())
        }
    }
}
