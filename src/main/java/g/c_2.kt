package g

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/** A view-model provider for [owner], with `get` as `o`. */
class c_2(owner: ViewModelStoreOwner) {
    private val provider = ViewModelProvider(owner)

    fun <T : ViewModel> o(modelClass: Class<T>): T = provider[modelClass]
}
