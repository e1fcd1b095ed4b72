package app.callbacks

/** Navigation graph lookups. */
object DestinationGraphs {
    /** The graph's start destination, followed into nested graphs down to a plain destination. */
    @JvmStatic
    fun findStartDestination(graph: DestinationGraph): Destination =
        generateSequence(graph.start) { (it as? DestinationGraph)?.start }.last()
}
