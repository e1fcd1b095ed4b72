package service

/** The configuration that k_2.buildProviders() binds as the root of its providers. */
class ServiceConfig
