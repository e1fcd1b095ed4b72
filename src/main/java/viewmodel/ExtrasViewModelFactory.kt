package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** A view-model factory that creates [modelClass] from creation extras. */
interface ExtrasViewModelFactory : ViewModelProvider.Factory {
    fun <T : ViewModel> create(modelClass: Class<T>, extras: MutableCreationExtras): T

    /** What [ViewModelProvider] calls: hands on to `create(modelClass, extras)` with empty extras. */
    override fun <T : ViewModel> create(modelClass: Class<T>): T = create(modelClass, MutableCreationExtras())
}
