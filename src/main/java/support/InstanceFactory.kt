package support

import inject.InstanceProvider
import service.ServiceConfig

/** Provides the bound [config] itself. */
class InstanceFactory(private val config: ServiceConfig) : InstanceProvider {
    override fun get(): Any = config
}
