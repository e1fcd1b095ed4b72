package a2

typealias f_2 = androidx.sqlite.db.SupportSQLiteOpenHelper
