package favourite

/** One category; [picked] is kept per position so a recycled row shows its own pick. */
class FavouriteItem(val image: Int, val title: String, var picked: Boolean = false)
