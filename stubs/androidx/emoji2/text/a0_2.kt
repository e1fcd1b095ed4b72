package androidx.emoji2.text

/** Stand-in for Firebase Remote Config's settings: fetch timeout [a] and minimum fetch interval [b], in seconds. */
class a0_2 {
    @JvmField
    var a: Long = 60L

    @JvmField
    var b: Long = 43200L
}
