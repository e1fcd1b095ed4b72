package app.callbacks

/** A navigation graph with the id [j], entered at its [start] destination. */
class d0_2(j: Int, val start: b0_2) : b0_2(j) {
    init {
        start.c = this
    }
}
