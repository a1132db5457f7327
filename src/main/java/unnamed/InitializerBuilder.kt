/*
 * Collects ViewModel initializers, each tied to its class, and turns them into a single factory.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.ViewModelInitializer
import kotlin.reflect.KClass

class InitializerBuilder {
    val initializers = mutableListOf<ViewModelInitializer<*>>()

    fun <T : ViewModel> addInitializer(clazz: KClass<T>, initializer: CreationExtras.() -> T) {
        initializers.add(ViewModelInitializer(clazz.java, initializer))
    }

    fun build(): ViewModelProvider.Factory {
        // The list is copied into an array at this call, so initializers added afterwards reach
        // only factories built later.
        return InitializerViewModelFactory(*initializers.toTypedArray())
    }
}
