package pa

import app.callbacks.b0_2
import app.callbacks.d0_2

/** Navigation graph lookups. */
object e_2 {
    /** The graph's start destination, followed into nested graphs down to a plain destination. */
    @JvmStatic
    fun m(graph: d0_2): b0_2 = generateSequence(graph.start) { (it as? d0_2)?.start }.last()
}
