/*
 * Holds the app-wide objects for Hilt-facing code. Two lazily built singletons sit behind Provider
 * fields, fragment components are made on request and point back here, and a view-model factory
 * gives PaintViewModel the same repository. Nothing is built before its first use.
 */
package di

import android.content.Context
import androidx.activity.result.k_2
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.room.Room
import app.paint.coroutine.EntryPointHolder
import com.dorratro.colorbook.color.painting.number.database.AppDatabase
import com.dorratro.colorbook.color.painting.number.ui.paint.PaintViewModel
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponent
import injection.FragmentComponent
import javax.inject.Provider
import preferences.PreferenceHelper

/**
 * The app's singleton component, written by hand in place of generated Hilt code: it provides
 * the one PreferenceHelper and the picture repository, builds the fragment components and creates
 * the view models that take the repository.
 */
class AppComponent(context: Context) :
    GeneratedComponent,
    EntryPointHolder,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    FragmentGetContextFix.FragmentGetContextFixEntryPoint {

    /**
     * The component exposes itself under this name, so fragment components and callers reach it
     * the same way.
     */
    @JvmField
    val singletonComponent: AppComponent = this

    /**
     * lazy builds one helper on first use and shares it across threads. Every provider call
     * returns that one instance.
     */
    private val preferenceHelper by lazy { PreferenceHelper(context) }

    /**
     * The Room database named picture_database is built once, on first access. Its pictureDao is
     * wrapped in a single k_2 that every provider call and view model shares.
     */
    private val repository by lazy {
        val database = Room.databaseBuilder(context, AppDatabase::class.java, "picture_database").build()
        k_2(database.pictureDao)
    }

    @JvmField
    val preferenceHelperProvider: Provider<PreferenceHelper> = Provider { preferenceHelper }

    @JvmField
    val repositoryProvider: Provider<k_2> = Provider { repository }

    /**
     * fragment() ignores its argument and returns the same builder. Each build() then makes a new
     * FragmentComponent linked to this component.
     */
    override fun fragmentComponentBuilder(): FragmentComponentBuilder = object : FragmentComponentBuilder {
        override fun fragment(fragment: Fragment): FragmentComponentBuilder = this

        override fun build(): FragmentComponent = FragmentComponent(this@AppComponent)
    }

    override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()

    /** Creates [PaintViewModel] with the repository and leaves every other class to [fallback]. */
    fun viewModelFactory(fallback: ViewModelProvider.Factory): ViewModelProvider.Factory =
        object : ViewModelProvider.Factory {
            // The cast holds because the branch runs only when modelClass is exactly
            // PaintViewModel.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                if (modelClass == PaintViewModel::class.java) {
                    // Each call creates a new view model, and all of them share the single
                    // repository.
                    PaintViewModel(repository) as T
                } else {
                    // Every other class is left entirely to the fallback factory.
                    fallback.create(modelClass)
                }
        }
}
