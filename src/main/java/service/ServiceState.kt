/*
 * Names the InstanceProvider type as the service's state slot.
 */
package service

import inject.InstanceProvider

typealias ServiceState = InstanceProvider
