package helpers

import android.database.Cursor
import androidx.room.util.getColumnIndexOrThrow

object CursorIndexes {
    @JvmStatic
    fun getColumnIndexOrThrow(cursor: Cursor, name: String): Int = getColumnIndexOrThrow(cursor, name)
}
