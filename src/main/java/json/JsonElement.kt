package json

/** A JSON value: an object ([ReadOnlyJsonObject]) or a leaf value given by a subclass. */
abstract class JsonElement
