/*
 * Supplies the favorites screen, reading favorites as LiveData from one repository and deleting
 * them through a separate local repository. deleteFavorites suspends and runs its call on the IO
 * dispatcher.
 */
package com.pritatra.newslibrary.ui.favorite

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import data.article.ArticleRepository as LocalArticleRepository
import article.repository.ArticleRepository
import feed.model.Article
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FavoriteFragmentViewModel(
    private val localArticleRepository: LocalArticleRepository,
    private val articleRepository: ArticleRepository
) : ViewModel() {

    //region: UI

    suspend fun deleteFavorites() = withContext(Dispatchers.IO) {
        localArticleRepository.deleteFavorites()
    }

    /**
     * Returns the repository's LiveData as it is, with no caching in this view model.
     */
    fun getFavorites(): LiveData<List<Article>> = articleRepository.getArticlesLiveData()

    //endregion: UI
}
