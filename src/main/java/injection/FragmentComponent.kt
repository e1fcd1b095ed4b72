package injection

import app.ui.RateDialogFragmentInjector
import app.ui.SettingsFragmentInjector
import di.AppComponent

/** The component of a Hilt fragment: it reaches the singleton component. */
class FragmentComponent(@JvmField val singletonComponent: AppComponent) :
    dagger.hilt.android.components.FragmentComponent,
    RateDialogFragmentInjector,
    SettingsFragmentInjector
