package x1

typealias a_2 = androidx.room.migration.Migration
