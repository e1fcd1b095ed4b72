package w1

typealias b_2 = androidx.room.DatabaseConfiguration
