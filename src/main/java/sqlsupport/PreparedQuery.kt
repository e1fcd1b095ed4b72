package sqlsupport

import androidx.room.RoomSQLiteQuery

/** Pooled Room queries, taken with the bind-argument count first. */
object PreparedQuery {
    @JvmStatic
    fun acquire(argumentCount: Int, query: String): RoomSQLiteQuery =
        RoomSQLiteQuery.acquire(query, argumentCount)
}
