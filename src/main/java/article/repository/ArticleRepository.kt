/*
 * Serves Article lists by combining remote fetching with local storage. For each request, fetched
 * articles take over the stored favorite, read and creation values of matching ids and are then
 * written in bulk. Returned lists are read back from the extended store, keyed by the requests'
 * source endpoint ids, and converted with toArticle. One LiveData variant streams every stored
 * article, and another emits loading states before the refreshed list.
 */
package article.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.liveData
import data.article.ArticleRepository as LocalArticleRepository
import app.repository.extended.ArticleExtendedRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mapper.ArticleMapper
import mapper.SourceMapper
import mapper.SourceEndpointMapper
import feed.model.Article
import feed.model.ArticleRequest
import app.model.ArticleExtended
import resource.Resource
import app.remote.RemoteDataSource

class ArticleRepository(
    private val remoteDataSource: RemoteDataSource,
    private val articleRepository: LocalArticleRepository,
    private val articleExtendedRepository: ArticleExtendedRepository
) {
    private suspend fun getDbArticles(articleRequests: List<ArticleRequest>): List<Article> {
        // Lookup keys are source endpoint ids, so two requests sharing an endpoint pass that id
        // twice.
        return articleExtendedRepository.getByIds(articleRequests.map { it.sourceEndpoint.id }.toLongArray())
            .map { articleExtended -> articleExtended.toArticle() }
    }

    private fun ArticleExtended.toArticle(): Article {
        // Builds an Article from the mapped source, the mapped endpoint and the stored article
        // entity.
        return ArticleMapper.map(
            SourceMapper.map(sourceEndpointExtended.sourceEntity),
            SourceEndpointMapper.map(sourceEndpointExtended.sourceEndpointEntity),
            this.articleEntity
        )
    }

    /**
     * Runs each fetch and insert on the calling thread, one request after another, and returns
     * only after all of them finish.
     */
    fun getArticles(articleRequests: List<ArticleRequest>): List<Article> {
        articleRequests.forEach { articleRequest ->
            val articlesFromWeb = remoteDataSource.fetch(articleRequest.sourceEndpoint)
            if (articlesFromWeb.isNotEmpty()) {
                // Only the ids just fetched are looked up, so the merge covers articles that exist
                // both remotely and locally.
                val articlesFromDb = articleRepository.getByIds(articlesFromWeb.map { it.id }.toLongArray())
                val articlesFromDbMap = articlesFromDb.associateBy { it.id }
                // keep the stored state of articles that are already saved
                articlesFromWeb.forEach {
                    val article = articlesFromDbMap[it.id]
                    if (article != null) {
                        it.isFavorite = article.isFavorite
                        it.isRead = article.isRead
                        it.createdAt = article.createdAt
                    }
                }
                // The whole fetched list is inserted, including articles with no stored match,
                // which keep their fetched flags.
                articleRepository.insertAll(articlesFromWeb)
            }
        }

        // then get from DB and maps to Articles
        return articleExtendedRepository.getByIds(articleRequests.map { it.sourceEndpoint.id }.toLongArray())
            .map { it.toArticle() }
    }

    suspend fun getArticlesFromDb(articleRequests: List<ArticleRequest>): List<Article> {
        return getDbArticles(articleRequests)
    }

    fun getArticle(articleId: Long): Article? {
        val articleExtended = articleExtendedRepository.getById(articleId)
        // An unknown id gives null, not an exception.
        return if (articleExtended == null) {
            null
        } else {
            articleExtended.toArticle()
        }
    }

    fun getArticlesLiveData(): LiveData<List<Article>> {
        // The mapping reruns over the full list each time getAll emits.
        return Transformations.map(articleExtendedRepository.getAll()) { articles ->
            articles.map { it.toArticle() }.toList()
        }
    }

    suspend fun getArticlesFromDbAndNetwork(articleRequests: List<ArticleRequest>): LiveData<Resource<List<Article>>> {
        return liveData {
            // Observers see loading with no data, then loading with the stored list, then success
            // with the refreshed list.
            emit(Resource.loading(null))
            val dbArticles = getDbArticles(articleRequests)
            emit(Resource.loading(dbArticles))
            withContext(Dispatchers.IO) {
                articleRequests.forEach { articleRequest ->
                    val articlesFromWeb = remoteDataSource.fetch(articleRequest.sourceEndpoint)
                    if (articlesFromWeb.isNotEmpty()) {
                        // Unlike getArticles, this merge uses the dbArticles snapshot read before
                        // any fetch: a fetched id 7 copies flags only if id 7 was in that
                        // snapshot.
                        val articlesFromDbMap = dbArticles.associateBy { it.id }
                        // keep the stored state of articles that are already saved
                        articlesFromWeb.forEach {
                            val article = articlesFromDbMap[it.id]
                            if (article != null) {
                                it.isFavorite = article.isFavorite
                                it.isRead = article.isRead
                                it.createdAt = article.createdAt
                            }
                        }
                        articleRepository.insertAll(articlesFromWeb)
                    }
                }
                // The store is read again after every insert, so success carries the merged state.
                val articles = getDbArticles(articleRequests)
                emit(Resource.success(articles))
            }
        }
    }
}
