package viewmodel


/**
 * Pairs a view model class with the function that creates it from the creation extras.
 */
class ViewModelInitializer(
    val modelClass: Class<*>
) {
    /**
     * Every instance shares this same function, whatever modelClass is.
     */
    val initializer: (CreationExtras) -> Any? = EmptyViewModel.initializer
}
