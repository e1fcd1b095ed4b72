package com.dorratro.colorbook.color.painting.number.database

import a2.d_2
import a2.f_2
import storage.PictureDao
import java.util.Arrays
import java.util.Collections
import schema.OpenDelegate
import w1.b_2
import w1.k_2
import w1.x_2
import x1.a_2

class AppDatabase_Impl : AppDatabase() {
    /**
     * Volatile lets the unsynchronised first check see a PictureDao written inside the lock.
     */
    @Volatile
    private var _pictureDao: PictureDao? = null

    override fun e(config: b_2): f_2 =
        config.sqliteOpenHelperFactory.create(
            d_2(
                config.context,
                config.name,
                x_2(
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
                // The field is re-read under the lock, so two threads that both pass the first
                // check still create only one PictureDao.
                synchronized(this) {
                    if (_pictureDao == null) {
                        _pictureDao = PictureDao(this)
                    }
                    return _pictureDao!!
                }
            }
        }

    override fun d(): k_2 {
        val shadowTablesMap = HashMap<String, String>(0)
        val viewTables = HashMap<String, MutableSet<String>>(0)
        // PictureEntity is the only tracked table; there are no shadow tables or views, so both
        // maps are empty.
        return k_2(this, shadowTablesMap, viewTables,"PictureEntity")
    }

    override fun f(autoMigrationSpecs: LinkedHashMap<*, *>): List<a_2> {
        // No auto-migrations are supplied, so this list is always empty.
        return Arrays.asList(*arrayOf<a_2>())
    }

    override fun h(): Set<Class<*>> = HashSet<Class<*>>()

    override fun i(): Map<Class<out Any>, List<Class<out Any>>> {
        val _typeConvertersMap = HashMap<Class<out Any>, List<Class<out Any>>>()
        // PictureDao is the only key, and it maps to an empty list.
        _typeConvertersMap[PictureDao::class.java] = Collections.emptyList()
        return _typeConvertersMap
    }

}
