package app.paint.coroutine

/** Cells [left]..[right] of [row] that a flood fill still has to scan. */
class ScanSegment(val left: Int, val right: Int, val row: Int) {
    constructor(seed: Point) : this(seed.x, seed.x, seed.y)
}
