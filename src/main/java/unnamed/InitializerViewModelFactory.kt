/*
 * Builds view models by matching the requested class against registered initializers and running
 * the match with the creation extras.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.ViewModelInitializer

class InitializerViewModelFactory(
    vararg val initializers: ViewModelInitializer<*>
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        var viewModel: ViewModel? = null
        for (initializer in initializers) {
            // The last matching initializer wins; a non-ViewModel result is left as null.
            if (initializer.clazz == modelClass) {
                viewModel = initializer.initializer.invoke(extras) as? ViewModel
            }
        }
        // No match or a null result throws IllegalArgumentException.
        @Suppress("UNCHECKED_CAST")
        return viewModel as T? ?: throw IllegalArgumentException("No initializer set for given class ${modelClass.name}")
    }
}
