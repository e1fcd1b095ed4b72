package a2

typealias d_2 = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration
