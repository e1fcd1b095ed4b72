package factories

import inject.InstanceProvider
import support.ProvidedValue

/** Builds a new value of kind [kind] from what [first] and [second] provide. */
class PairFactory(
    private val first: InstanceProvider,
    private val second: InstanceProvider,
    private val kind: Int,
) : InstanceProvider {
    override fun get(): Any = ProvidedValue(kind, 0, listOf(first.get(), second.get()))
}
