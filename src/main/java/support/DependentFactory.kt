package support

import inject.InstanceProvider

/** Builds a new value of kind [kind] from what [dependency] provides. */
class DependentFactory(private val dependency: InstanceProvider, private val kind: Int) : InstanceProvider {
    override fun get(): Any = ProvidedValue(kind, 0, listOf(dependency.get()))
}
