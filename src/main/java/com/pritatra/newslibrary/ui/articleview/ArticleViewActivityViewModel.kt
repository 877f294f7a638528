/*
 * Gives the article view suspend calls that each switch to the IO dispatcher before touching a
 * repository. Reads go through the article repository. Read and favorite flags are changed by
 * loading the local record, setting the flag and writing it back.
 */
package com.pritatra.newslibrary.ui.articleview

import androidx.lifecycle.ViewModel
import article.repository.ArticleRepository
import data.article.ArticleRepository as LocalArticleRepository
import feed.model.Article
import feed.model.ArticleRequest
import feed.model.Source
import feed.model.SourceEndpoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ArticleViewActivityViewModel(
    private val localArticleRepository: LocalArticleRepository,
    private val articleRepository: ArticleRepository
) : ViewModel() {

    /**
     * Wraps the single source and endpoint pair in a one-element request list, because the
     * repository takes a list.
     */
    suspend fun getArticlesFromDb(
        source: Source,
        sourceEndpoint: SourceEndpoint
    ): List<Article> = withContext(Dispatchers.IO) {
        val articleRequest = ArticleRequest(source, sourceEndpoint)
        articleRepository.getArticlesFromDb(listOf(articleRequest))
    }

    suspend fun getById(id: Long): Article? = withContext(Dispatchers.IO) {
        articleRepository.getArticle(id)
    }

    /**
     * If no local article has this id, nothing is written and the call yields null.
     */
    suspend fun markArticleAsRead(id: Long) = withContext(Dispatchers.IO) {
        localArticleRepository.getById(id)?.run {
            isRead = true
            localArticleRepository.update(this)
        }
    }

    suspend fun updateArticleFavorite(id: Long, favorite: Boolean) = withContext(Dispatchers.IO) {
        // Same load-modify-update path as markArticleAsRead, so an unknown id is likewise skipped.
        localArticleRepository.getById(id)?.run {
            isFavorite = favorite
            localArticleRepository.update(this)
        }
    }
}
