package w1

typealias k_2 = androidx.room.InvalidationTracker
