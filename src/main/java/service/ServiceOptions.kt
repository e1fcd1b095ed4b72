/*
 * Names the InstanceProvider type as the service's options slot.
 */
package service

import inject.InstanceProvider

typealias ServiceOptions = InstanceProvider
