package viewmodel

import androidx.lifecycle.ViewModel

/** A view model that holds nothing; [initializer] is the shared initializer that creates a new one. */
class EmptyViewModel : ViewModel() {
    companion object {
        @JvmField
        val initializer: (CreationExtras) -> Any? = { EmptyViewModel() }
    }
}
