package json.serialization

/** The structured kinds; [MAP] is the map kind. */
object StructureKind {
    @JvmField
    val MAP = SerialKind("MAP")
}
