/*
 * Backs the source-editing screen: it exposes the repository's observable source list and runs
 * each edit as a suspend call on the IO dispatcher. Every edit loads entities from
 * SourceRepository, changes them in place and saves them back.
 */
package com.pritatra.newslibrary.ui.editsource

import android.util.LongSparseArray
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.entity.SourceEntity
import feed.model.Source
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import data.article.SourceRepository
import mapper.SourceMapper

class EditSourceFragmentViewModel(private val sourceRepository: SourceRepository) : ViewModel() {

    /**
     * Return LiveData with list of all sources.
     */
    val sources: LiveData<List<Source>> get() = sourceRepository.observeAll()

    /**
     * Toggles the hidden flag of a source.
     */
    suspend fun changeVisibility(id: Long) = withContext(Dispatchers.IO) {
        // If no source has this id, the let block is skipped and nothing is saved.
        sourceRepository.getById(id)?.let {
            it.isHidden = !it.isHidden
            sourceRepository.save(it)
        }
    }

    /**
     * Deletes source from database.
     */
    suspend fun deleteById(id: Long) = withContext(Dispatchers.IO) {
        sourceRepository.reindex(id)
    }

    /**
     * Insert new source to database.
     */
    suspend fun insert(title: String): Source = withContext(Dispatchers.IO) {
        val maxId = sourceRepository.getMaxId()
        // An empty table gives the first id 10000000; otherwise ids follow the current maximum, so
        // a max of 10000004 yields 10000005.
        val sourceId = if (maxId == null) 10000000L else maxId + 1
        // The new source goes after all existing ones: with 3 sources it gets position 4.
        val position = sourceRepository.count + 1
        val sourceEntity = SourceEntity(
            sourceId,
            title,
            "",
            "",
            false,
            false,
            true,
            position
        )
        sourceRepository.save(sourceEntity)
        return@withContext SourceMapper.map(sourceEntity)
    }

    /**
     * Updates source title.
     */
    suspend fun update(id: Long, title: String) = withContext(Dispatchers.IO) {
        // As with the visibility toggle, an unknown id saves nothing.
        sourceRepository.getById(id)?.let {
            it.title = title
            sourceRepository.save(it)
        }
    }

    /**
     * Updates sources new position.
     */
    suspend fun updatePositions(newPositions: LongSparseArray<Int>) = withContext(Dispatchers.IO) {
        val sourceEntities = sourceRepository.getAll()
        val sourceEntitiesWithNewPosition = sourceEntities.map { sourceEntity ->
            val position = newPositions[sourceEntity.id]
            // Sources missing from the map keep their old position, but every entity is still
            // passed to saveAll.
            if (position != null) {
                sourceEntity.position = position
            }
            sourceEntity
        }.toMutableList()
        sourceRepository.saveAll(sourceEntitiesWithNewPosition)
    }
}
