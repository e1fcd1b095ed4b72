package support

/** A value built by a factory of kind [kind] from the [inputs] its providers gave. */
class ProvidedValue(val kind: Int, val flags: Int, val inputs: List<Any?>)
