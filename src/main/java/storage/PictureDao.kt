/*
 * Room data access for the PictureEntity table: insert writes one row through an
 * EntityInsertionAdapter inside its own transaction, while deleteStatement is a shared, reusable
 * statement that callers bind and run themselves.
 */
package storage

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement

/**
 * Data access of the PictureEntity table over Room. Loading and deleting are written out in the
 * picture actions, which use [database] and [deleteStatement]; saving inserts through [insert].
 */
class PictureDao(@JvmField val database: RoomDatabase) {
    private val insertionAdapter = object : EntityInsertionAdapter<PictureEntity>(database) {
        // INSERT OR REPLACE makes a second save with the same id overwrite the row instead of
        // failing.
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `PictureEntity` (`id`,`srcId`,`pathSave`,`typePain`) VALUES (?,?,?,?)"

        // Bind indexes start at 1 and follow the column order of the query above.
        override fun bind(statement: SupportSQLiteStatement, entity: PictureEntity) {
            statement.bindLong(1, entity.id.toLong())
            statement.bindLong(2, entity.srcId.toLong())
            statement.bindString(3, entity.pathSave)
            statement.bindLong(4, entity.typePain.toLong())
        }
    }

    @JvmField
    val deleteStatement = object : SharedSQLiteStatement(database) {
        override fun createQuery(): String = "DELETE FROM PictureEntity WHERE id = ?"
    }

    fun insert(entity: PictureEntity) {
        // Throws if called from inside a suspending Room transaction.
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            insertionAdapter.insert(entity)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }
}
