package favourite

import com.dorratro.colorbook.color.painting.number.ui.favourite.FavouriteActivity

/** Remembers whether enough favourite categories are picked, which the intro routes by. */
class FavouriteCallback(private val activity: FavouriteActivity) : (Boolean) -> Unit {
    override fun invoke(enough: Boolean) {
        activity.prefs.putBoolean("key_picked_favourite", enough)
    }
}
