package viewmodel

/** Identifies one creation extra whose value is a [T]. */
interface Key<T>
