/*
 * Exception with a fixed message, for data that ends before expected.
 */
package header

class EndOfDataException : Exception("Unexpectedly reached end of data")
