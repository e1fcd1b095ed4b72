package viewmodel

/** Creation extras that hold nothing. */
object EmptyCreationExtras : CreationExtras()
