package app.paint.coroutine

import android.content.Context
import android.util.AttributeSet
import android.view.View
import dagger.hilt.internal.GeneratedComponentManager

/** Hilt base of the paint view: its component is the application's. */
abstract class BasePaintView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    var injected = false

    fun generatedComponent(): Any =
        (context.applicationContext as GeneratedComponentManager<*>).generatedComponent()
}
