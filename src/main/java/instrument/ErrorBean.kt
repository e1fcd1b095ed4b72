package instrument

import errortype.ErrorType

/** One error report: its type and the stack trace text; [reportError] files it in [reports]. */
class ErrorBean(val type: ErrorType, val stackTrace: String) {
    fun reportError() {
        reports.add(this)
    }

    companion object {
        val reports: MutableList<ErrorBean> = mutableListOf()

        @JvmStatic
        fun toErrorBean(throwable: Throwable, type: ErrorType): ErrorBean =
            ErrorBean(type, throwable.stackTraceToString())
    }
}
