package viewmodel

import androidx.lifecycle.s0_2

/**
 * Pairs a view model class with the function that creates it from the creation extras.
 */
class ViewModelInitializer(
    val modelClass: Class<*>
) {
    /**
     * Every instance shares this same function, whatever modelClass is.
     */
    val initializer: (CreationExtras) -> Any? = s0_2.b
}
