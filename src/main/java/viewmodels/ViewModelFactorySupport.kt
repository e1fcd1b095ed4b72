package viewmodels

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.internal.GeneratedComponentManager

/** Hilt's default view-model factory of a fragment: the app's component creates its view models. */
object ViewModelFactorySupport {
    @JvmStatic
    fun forFragment(fragment: Fragment, delegate: ViewModelProvider.Factory): ViewModelProvider.Factory =
        ((fragment.requireContext().applicationContext as GeneratedComponentManager<*>).generatedComponent()
            as di.AppComponent).viewModelFactory(delegate)
}
