/*
 * Concrete Room database behind AppDatabase. It builds the SQLite open helper, lazily creates one
 * shared PictureDao and tracks changes to the PictureEntity table. The open helper gives
 * RoomOpenHelper an OpenDelegate and two schema hash strings, which Room checks against the stored
 * database on open. clearAllTables lists user tables from sqlite_master and empties each one
 * inside a single transaction.
 */
package com.dorratro.colorbook.color.painting.number.database

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import storage.PictureDao
import java.util.Arrays
import java.util.Collections
import schema.OpenDelegate

class AppDatabase_Impl : AppDatabase() {
    /**
     * Volatile so that a DAO written inside the synchronized block is seen by threads taking the
     * unlocked fast path in pictureDao.
     */
    @Volatile
    private var _pictureDao: PictureDao? = null

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper =
        config.sqliteOpenHelperFactory.create(
            SupportSQLiteOpenHelper.Configuration(
                config.context,
                config.name,
                RoomOpenHelper(
                    config,
                    OpenDelegate(this, 2, 1),
                    "63662c49ab0905a0c6eb38a05cddaa03",
                    "1a3ee53414597140ddb329bfec41c2d4"
                ),
                false
            )
        )

    override val pictureDao: PictureDao
        get() {
            if (_pictureDao != null) {
                return _pictureDao!!
            } else {
                // The second null test inside the lock stops two threads that both missed the fast
                // path from creating two DAOs.
                synchronized(this) {
                    if (_pictureDao == null) {
                        _pictureDao = PictureDao(this)
                    }
                    return _pictureDao!!
                }
            }
        }

    override fun createInvalidationTracker(): InvalidationTracker {
        val shadowTablesMap = HashMap<String, String>(0)
        val viewTables = HashMap<String, MutableSet<String>>(0)
        // Only PictureEntity is observed, and the empty maps mean there are no shadow tables and
        // no views.
        return InvalidationTracker(this, shadowTablesMap, viewTables,"PictureEntity")
    }

    override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        return Arrays.asList(*arrayOf<Migration>())
    }

    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> = HashSet<Class<out AutoMigrationSpec>>()

    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val _typeConvertersMap = HashMap<Class<*>, List<Class<*>>>()
        _typeConvertersMap[PictureDao::class.java] = Collections.emptyList()
        return _typeConvertersMap
    }

    /** Starts tracking table changes on the freshly opened [db]. */
    fun onOpened(db: SupportSQLiteDatabase) = internalInitInvalidationTracker(db)

    /** Empties the app's tables. */
    override fun clearAllTables() {
        val db = openHelper.writableDatabase
        // The cursor is read into a list and closed before any delete. Bookkeeping tables and
        // sqlite_sequence are excluded, so their rows, including autoincrement counters, are kept.
        val tables = db.query(
            "SELECT name FROM sqlite_master WHERE type = 'table' AND name NOT IN ('android_metadata', 'room_master_table', 'sqlite_sequence')"
        ).use { cursor -> generateSequence { if (cursor.moveToNext()) cursor.getString(0) else null }.toList() }
        // A single transaction means a failure partway rolls back every delete and leaves all
        // tables as they were.
        runInTransaction { tables.forEach { db.execSQL("DELETE FROM `$it`") } }
    }
}
