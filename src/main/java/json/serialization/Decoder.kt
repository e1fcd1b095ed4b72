package json.serialization

/**
 * Decoder over an already decoded value tree: [value] is the value at this position (a map for an
 * object, the element itself for a leaf).
 */
class Decoder(val value: Any?)
