package zg

/** A tagged logger; [a] is the shared one, and [b] makes the next [a_2.a] lines use its tag. */
class b_2(private val tag: String) {
    fun b() {
        a_2.tag = tag
    }

    companion object {
        @JvmField
        val a = b_2("Messaging")
    }
}
