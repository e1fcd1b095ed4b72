package service

/** The configuration that k_2.l() binds as the root of its providers. */
class ServiceConfig
