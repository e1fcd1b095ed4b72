package analysis

/** Keeps the classes that crashes passed through, taken from each crash's stack trace. */
object CrashAnalyzer {
    val crashedClasses: MutableSet<String> = LinkedHashSet()

    @JvmStatic
    fun analyze(throwable: Throwable) {
        throwable.stackTrace.mapTo(crashedClasses) { it.className }
    }
}
