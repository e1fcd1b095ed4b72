package lf

/** Marks an object that stands for the function it wraps. */
interface k_2
