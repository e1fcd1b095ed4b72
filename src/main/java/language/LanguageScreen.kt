package language

/** The screen that hosts the language list and takes its picks. */
interface LanguageScreen
