package logging

/** A tagged logger; [shared] is the shared one, and [useTag] makes the next [DebugLog.log] lines use its tag. */
class TaggedLogger(private val tag: String) {
    fun useTag() {
        DebugLog.tag = tag
    }

    companion object {
        @JvmField
        val shared = TaggedLogger("Messaging")
    }
}
