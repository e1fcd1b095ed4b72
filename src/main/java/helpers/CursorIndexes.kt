/*
 * Java-callable wrapper around Room's getColumnIndexOrThrow for a cursor column.
 */
package helpers

import android.database.Cursor
import androidx.room.util.getColumnIndexOrThrow as columnIndexOrThrow

object CursorIndexes {
    @JvmStatic
    fun getColumnIndexOrThrow(cursor: Cursor, name: String): Int = columnIndexOrThrow(cursor, name)
}
