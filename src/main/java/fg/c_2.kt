package fg

/**
 * Decoder over an already decoded value tree: [a] is the value at this position (a map for an
 * object, the element itself for a leaf).
 */
class c_2(val a: Any?)
