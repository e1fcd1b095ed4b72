package process

/** A running process: name, id, importance, and whether it is this app's own process. */
data class ProcessInfo(
    val processName: String,
    val pid: Int,
    val importance: Int,
    val isCurrent: Boolean,
)
