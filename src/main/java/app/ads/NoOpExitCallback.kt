package app.ads

/** The home exit callback while no ad row has registered one: nothing to hide or show. */
class NoOpExitCallback private constructor() : (Boolean) -> Unit {
    override fun invoke(showAd: Boolean) {}

    companion object {
        @JvmField
        val INSTANCE = NoOpExitCallback()
    }
}
