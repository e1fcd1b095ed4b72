package viewcompat

/** The window-insets builder for API levels below 29; k_2 kind 7 picks a builder by level. */
open class InsetsBuilderBase
