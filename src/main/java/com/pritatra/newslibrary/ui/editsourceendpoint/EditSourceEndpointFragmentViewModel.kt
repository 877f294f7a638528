package com.pritatra.newslibrary.ui.editsourceendpoint

import android.util.LongSparseArray
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.entity.SourceEndpointEntity
import feed.model.SourceEndpoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import data.article.SourceEndpointRepository

/**
 *
 * Views model for {@link EditSourceEndpointFragment} UI component.
 *
 */
class EditSourceEndpointFragmentViewModel(
        private val sourceEndpointRepository: SourceEndpointRepository
) : ViewModel() {

    /**
     * Get [List] of [SourceEndpoint] by SourceId as LiveData.
     */
    fun getSourceEndpoints(sourceId: Long): LiveData<List<SourceEndpoint>> {
        return sourceEndpointRepository.observeByParent(sourceId)
    }

    /**
     * Save Endpoint information on database to be used later.
     */
    suspend fun insert(sourceId: Long, endpointTitle: String, endpointUrl: String) {
        // The ID and position are read and then saved in separate repository calls, so all of it
        // runs on the IO dispatcher, off the caller's thread.
        withContext(Dispatchers.IO) {
            // IDs are the current maximum plus one, so an empty table starts at 10,000,000. A max
            // of 10,000,004 gives 10,000,005.
            val newId = sourceEndpointRepository.getMaxId()
                    ?.plus(other = 1)
                    ?: 10_000_000 // If there is no endpoint yet, this will be the first ID
            // The new endpoint goes after the highest position. When nothing is stored yet, the
            // position is 1.
            val maxPosition = (sourceEndpointRepository.count ?: 0) + 1
            sourceEndpointRepository.save(
                    SourceEndpointEntity(
                            newId,
                            endpointTitle,
                            endpointUrl,
                            false,
                            true,
                            maxPosition,
                            sourceId
                    )
            )
        }
    }

    /**
     * Update [SourceEndpointEntity] from database with new information.
     */
    suspend fun update(endpointId: Long, endpointTitle: String, endpointUrl: String): Unit? =
        withContext(Dispatchers.IO) {
            // The result is null when no endpoint has this ID. In that case nothing is saved, and
            // the caller receives null instead of Unit.
            val endpoint = sourceEndpointRepository.getById(endpointId)
            if (endpoint != null) {
                endpoint.title = endpointTitle
                endpoint.url = endpointUrl
                sourceEndpointRepository.save(endpoint)
            } else {
                null
            }
        }

    /**
     * Delete SourceEndpoint through ID.
     */
    suspend fun deleteById(id: Long, sourceId: Long) {
        withContext(Dispatchers.IO) {
            // sourceId is passed along with the ID so the repository can scope the delete to one
            // source.
            sourceEndpointRepository.updateOrder(sourceId, id)
        }
    }

    /**
     * Apply the new positions, keyed by endpoint ID, to the endpoints of a source.
     */
    suspend fun updatePositions(sourceId: Long, newPositions: LongSparseArray<Int>) {
        withContext(Dispatchers.IO) {
            sourceEndpointRepository.getAllByParent(sourceId)
                    .map { sourceEndpointEntity ->
                        newPositions[sourceEndpointEntity.id]?.let { sourceEndpointEntity.position = it }
                        sourceEndpointEntity
                    }.toList().let { endpoints ->
                        sourceEndpointRepository.saveAll(endpoints)
                    }
        }
    }
}
