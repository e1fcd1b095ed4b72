package favourite

class FavouriteItem(val image: Int, val title: String)
