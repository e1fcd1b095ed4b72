package injection

import app.ui.RateDialogFragmentInjector
import app.ui.SettingsFragmentInjector
import dagger.hilt.internal.GeneratedComponent
import di.AppComponent

/** The component of a Hilt fragment: it reaches the singleton component. */
class FragmentComponent(@JvmField val singletonComponent: AppComponent) :
    GeneratedComponent,
    dagger.hilt.android.components.FragmentComponent,
    RateDialogFragmentInjector,
    SettingsFragmentInjector
