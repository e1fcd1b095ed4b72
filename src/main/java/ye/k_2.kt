package ye

/** Saved back-stack entries, newest first. */
typealias k_2 = ArrayDeque<app.callbacks.k_2>
