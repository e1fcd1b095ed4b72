package componentmanager

import dagger.hilt.internal.GeneratedComponentManager

/** A Hilt class that holds its own component. */
interface ComponentSource : GeneratedComponentManager<Any>
