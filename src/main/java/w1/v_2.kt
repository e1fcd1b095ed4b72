package w1

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

/** Room's database base, with the generated implementation's hooks under their short names. */
abstract class v_2 : RoomDatabase() {
    abstract fun e(config: b_2): a2.f_2

    abstract fun d(): k_2

    open fun f(autoMigrationSpecs: LinkedHashMap<*, *>): List<x1.a_2> = emptyList()

    open fun h(): Set<Class<*>> = emptySet()

    open fun i(): Map<Class<out Any>, List<Class<out Any>>> = emptyMap()

    /** Starts tracking table changes on the freshly opened [db]. */
    fun onOpened(db: SupportSQLiteDatabase) = internalInitInvalidationTracker(db)

    /** Empties the app's tables. */
    override fun clearAllTables() {
        val db = openHelper.writableDatabase
        val tables = db.query(
            "SELECT name FROM sqlite_master WHERE type = 'table' AND name NOT IN ('android_metadata', 'room_master_table', 'sqlite_sequence')"
        ).use { cursor -> generateSequence { if (cursor.moveToNext()) cursor.getString(0) else null }.toList() }
        runInTransaction { tables.forEach { db.execSQL("DELETE FROM `$it`") } }
    }

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper = e(config)

    override fun createInvalidationTracker(): InvalidationTracker = d()

    override fun getAutoMigrations(
        autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>
    ): List<Migration> = f(LinkedHashMap(autoMigrationSpecs))

    @Suppress("UNCHECKED_CAST")
    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> =
        h() as Set<Class<out AutoMigrationSpec>>

    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> = i()
}
