/*
 * Gives InstanceProvider a second name; both names denote one type.
 */
package common

import inject.InstanceProvider

typealias SharedContext = InstanceProvider
