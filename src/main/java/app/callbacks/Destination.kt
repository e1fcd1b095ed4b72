package app.callbacks

/** A navigation destination: [id] is its id and [parent] the graph that holds it. */
open class Destination(val id: Int) {
    var parent: DestinationGraph? = null
}
