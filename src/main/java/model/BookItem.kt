package model

/** A row of the home grid: [type] 0 is the ad row, any other a book of kind [bookType]. */
class BookItem(val type: Int, val name: String, val bookType: Int, val image: Int)
