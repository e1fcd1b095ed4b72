package viewcompat

/** Something that takes part in preparing a host's options menu. */
interface MenuOptionsProvider
