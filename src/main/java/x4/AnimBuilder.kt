package x4

/** One guide entry: its text and picture. */
class AnimBuilder(val text: String, val image: Int)
