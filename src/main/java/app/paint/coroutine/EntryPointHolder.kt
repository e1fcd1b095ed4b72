package app.paint.coroutine

/** Marks a component that views can take their entry points from. */
interface EntryPointHolder
