package errortype

/** What caught a reported error. */
enum class ErrorType {
    FensaTix,
}
