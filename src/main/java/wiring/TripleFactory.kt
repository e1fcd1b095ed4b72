package wiring

import inject.InstanceProvider
import support.ProvidedValue

/** Builds a new value of kind [kind] with [flags] from what the three providers give. */
class TripleFactory(
    private val first: InstanceProvider,
    private val second: InstanceProvider,
    private val third: InstanceProvider,
    private val kind: Int,
    private val flags: Int,
) : InstanceProvider {
    override fun get(): Any = ProvidedValue(kind, flags, listOf(first.get(), second.get(), third.get()))
}
