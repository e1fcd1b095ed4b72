package base

/** Listener the app hands to the ad SDK's resume manager for its app-open ad events. */
open class AdsListener
