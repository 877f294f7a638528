// InitializerViewModelFactory's constructor is internal to the lifecycle library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.InitializerViewModelFactory
import androidx.lifecycle.viewmodel.ViewModelInitializer
import kotlin.reflect.KClass

/**
 * A builder for a [ViewModelProvider.Factory].
 *
 * It collects a list of [ViewModelInitializer]s, one per [ViewModel] class.
 */
class ViewModelFactoryBuilder {

    private val initializers = mutableListOf<ViewModelInitializer<*>>()

    fun <T : ViewModel> addInitializer(
        clazz: KClass<T>,
        initializer: (CreationExtras) -> T
    ) {
        // Each call appends one entry, in call order. Adding the same class twice keeps both
        // entries.
        initializers.add(
            ViewModelInitializer(clazz.java, initializer)
        )
    }

    fun build(): ViewModelProvider.Factory {
        // toTypedArray makes a copy, so initializers added after build() never reach the returned
        // factory.
        return InitializerViewModelFactory(*initializers.toTypedArray())
    }

}
