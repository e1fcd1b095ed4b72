package w1

typealias x_2 = androidx.room.RoomOpenHelper
