/*
 * Another name for Kotlin's array-backed ArrayDeque, usable as list or deque.
 */
package collections

typealias ListDeque<E> = kotlin.collections.ArrayDeque<E>
