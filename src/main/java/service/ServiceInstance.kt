package service

import common.SharedContext
import providers.SourceProvider

/** The service built from the seven providers of a k_2.buildProviders() slot holder, in slot order. */
class ServiceInstance(
    val first: SourceProvider,
    val second: SourceProvider,
    val third: SourceProvider,
    val fourth: SourceProvider,
    val options: ServiceOptions,
    val state: ServiceState,
    val context: SharedContext,
)
