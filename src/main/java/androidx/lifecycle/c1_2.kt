package androidx.lifecycle

import viewmodel.MutableCreationExtras

/** A view-model factory that creates [modelClass] from creation extras. */
interface c1_2 : ViewModelProvider.Factory {
    fun <T : ViewModel> a(modelClass: Class<T>, extras: MutableCreationExtras): T

    /** What [ViewModelProvider] calls: hands on to [a] with empty extras. */
    override fun <T : ViewModel> create(modelClass: Class<T>): T = a(modelClass, MutableCreationExtras())
}
