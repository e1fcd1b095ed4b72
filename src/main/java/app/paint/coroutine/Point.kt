/*
 * An immutable integer cell; ScanSegment can start a one-cell segment from it.
 */
package app.paint.coroutine

class Point(val x: Int, val y: Int)
