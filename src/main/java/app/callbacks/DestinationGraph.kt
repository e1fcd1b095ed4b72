package app.callbacks

/** A navigation graph with the id [id], entered at its [start] destination. */
class DestinationGraph(id: Int, val start: Destination) : Destination(id) {
    init {
        start.parent = this
    }
}
