package viewcompat

/** The window-insets builder for API 29. */
open class InsetsBuilderApi29 : InsetsBuilderBase()
