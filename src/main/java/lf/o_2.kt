package lf

/** Base of the function classes: a [kotlin.jvm.internal.Lambda] of the given arity. */
abstract class o_2(arity: Int) : kotlin.jvm.internal.Lambda<Any>(arity)
