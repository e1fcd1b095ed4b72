/*
 * Creates a view model by running the initializers whose modelClass equals the requested class
 * exactly; a subclass or superclass does not match. It throws IllegalArgumentException when no
 * initializer matches or when the last match yields null.
 */
package viewmodel

import androidx.lifecycle.ViewModel

class InitializerViewModelFactory (
    vararg val initializers: ViewModelInitializer
) : ExtrasViewModelFactory {

    override fun <T : ViewModel> create(modelClass: Class<T>, extras: MutableCreationExtras): T {
        // Every matching initializer is run; the last match decides the result.
        var viewModel: T? = null
        for (initializer in initializers) {
            if (initializer.modelClass == modelClass) {
                @Suppress("UNCHECKED_CAST")
                viewModel = initializer.initializer(extras) as? T
            }
        }
        return viewModel ?: throw IllegalArgumentException(
            "No initializer set for given class ${modelClass.name}"
        )
    }
}
