/*
 * Short name for the kotlinx.coroutines Mutex used in coroutine code.
 */
package locking

typealias Mutex = kotlinx.coroutines.sync.Mutex
