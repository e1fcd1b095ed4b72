package app.callbacks

/** A navigation destination: [j] is its id and [c] the graph that holds it. */
open class b0_2(val j: Int) {
    var c: d0_2? = null
}
