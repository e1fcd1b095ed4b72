package adstate

/** Asks the home screen to load its native ad: the ad preloaded for it did not come. */
class NativeHomeEvent
