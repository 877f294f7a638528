/*
 * Wraps one source and endpoint into a single-element request list and asks the repository for
 * LiveData of articles.
 */
package com.pritatra.newslibrary.ui.feed

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import article.repository.ArticleRepository
import feed.model.Article
import feed.model.ArticleRequest
import feed.model.Source
import feed.model.SourceEndpoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import resource.Resource

class FeedFragmentViewModel(
    private val articleRepository: ArticleRepository
): ViewModel() {


    /**
     * withContext runs the repository call on the IO dispatcher; the caller suspends until the
     * LiveData is returned.
     */
    suspend fun getArticlesFromDbAndNetwork(source: Source,
                                            sourceEndpoint: SourceEndpoint): LiveData<Resource<List<Article>>> = withContext(Dispatchers.IO) {
        articleRepository.getArticlesFromDbAndNetwork(listOf(ArticleRequest(source, sourceEndpoint)))
    }
}
