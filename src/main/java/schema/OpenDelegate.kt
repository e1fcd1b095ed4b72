/*
 * Gives Room the schema steps for the PictureEntity table while it opens the database at the given
 * version. createAllTables builds the table and records the schema hash in room_master_table, and
 * dropAllTables removes the table. onOpen passes the open database back to the database object.
 * onValidateSchema compares the table on disk with the expected columns.
 */
package schema

import androidx.room.RoomOpenHelper
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import com.dorratro.colorbook.color.painting.number.database.AppDatabase_Impl

/**
 * Creates, opens and validates the PictureEntity schema of [database] at [version]; [kind] is the
 * schema's own number and has one value.
 */
class OpenDelegate(
    private val database: AppDatabase_Impl,
    version: Int,
    @Suppress("unused") private val kind: Int,
) : RoomOpenHelper.Delegate(version) {

    override fun createAllTables(db: SupportSQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `PictureEntity` (`id` INTEGER NOT NULL, `srcId` INTEGER NOT NULL, " +
                "`pathSave` TEXT, `typePain` INTEGER NOT NULL, PRIMARY KEY(`id`))"
        )
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE keeps a single row however often the tables are created. Room checks
        // this stored hash when it opens the database, so the hash must match this schema.
        db.execSQL(
            "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '63662c49ab0905a0c6eb38a05cddaa03')"
        )
    }

    override fun dropAllTables(db: SupportSQLiteDatabase) {
        // Only the picture table is dropped; room_master_table is left in place.
        db.execSQL("DROP TABLE IF EXISTS `PictureEntity`")
    }

    override fun onCreate(db: SupportSQLiteDatabase) {}

    override fun onOpen(db: SupportSQLiteDatabase) {
        database.onOpened(db)
    }

    override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        // Each entry is name, type, not-null, primary-key position, default and origin. id is the
        // only key column (position 1), and only pathSave may be null, matching the CREATE
        // statement.
        val columns = hashMapOf(
            "id" to TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY),
            "srcId" to TableInfo.Column("srcId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
            "pathSave" to TableInfo.Column("pathSave", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY),
            "typePain" to TableInfo.Column("typePain", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
        )
        val expected = TableInfo("PictureEntity", columns, HashSet(), HashSet())
        val existing = TableInfo.read(db, "PictureEntity")
        return if (expected == existing) {
            RoomOpenHelper.ValidationResult(true, null)
        } else {
            // A mismatch makes the open fail, with the expected and found table info in the
            // message.
            RoomOpenHelper.ValidationResult(false, "PictureEntity(storage.PictureEntity).\n Expected:\n$expected\n Found:\n$existing")
        }
    }
}
