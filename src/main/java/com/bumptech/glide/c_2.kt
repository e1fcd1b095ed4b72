package com.bumptech.glide

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteQuery

/** Shared checks and the Room query call of the app's hand-written data access. */
object c_2 {
    @JvmStatic
    fun h(expression: Boolean, message: String) {
        check(expression) { message }
    }

    @JvmStatic
    fun F(database: RoomDatabase, query: SupportSQLiteQuery): Cursor = query(database, query, false, null)
}
