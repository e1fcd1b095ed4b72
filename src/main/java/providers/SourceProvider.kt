/*
 * Short name for InstanceProvider, used where a source is provided.
 */
package providers

import inject.InstanceProvider

typealias SourceProvider = InstanceProvider
