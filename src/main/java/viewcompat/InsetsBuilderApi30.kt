package viewcompat

/** The window-insets builder for API 30 and later. */
class InsetsBuilderApi30 : InsetsBuilderApi29()
