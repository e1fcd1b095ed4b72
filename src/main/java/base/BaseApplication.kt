package base

import android.app.Application
import dagger.hilt.internal.GeneratedComponentManager
import di.AppComponent

/** Application base: owns the app's singleton component. */
open class BaseApplication : Application(), GeneratedComponentManager<Any> {
    val component: AppComponent by lazy { AppComponent(this) }

    override fun generatedComponent(): Any = component
}
