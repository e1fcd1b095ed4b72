package loader

/** Marks a class that plays the loader roles (k_2 is the one). */
interface LoaderRole
