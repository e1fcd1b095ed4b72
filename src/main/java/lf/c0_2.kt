package lf

/** Holds [a], the String companion that picks the String serializer. */
object c0_2 {
    @JvmField
    val a: String.Companion = String
}
