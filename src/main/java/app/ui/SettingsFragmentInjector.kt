package app.ui

/** Marks a component that can inject the settings fragment. */
interface SettingsFragmentInjector
