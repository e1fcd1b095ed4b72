package androidx.lifecycle

import viewmodel.CreationExtras

/** A view model that holds nothing; [b] is the shared initializer that creates a new one. */
class s0_2 : ViewModel() {
    companion object {
        @JvmField
        val b: (CreationExtras) -> Any? = { s0_2() }
    }
}
