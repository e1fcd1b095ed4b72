package marker

/** Marks the paint screen. */
interface ActivityMarker
