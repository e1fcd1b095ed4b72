package app.ui

/** Marks a component that can inject [RateDialogFragment]. */
interface RateDialogFragmentInjector
