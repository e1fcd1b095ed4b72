/*
 * Room database type that exposes its picture data through pictureDao.
 */
package com.dorratro.colorbook.color.painting.number.database

import androidx.room.RoomDatabase
import storage.PictureDao

abstract class AppDatabase : RoomDatabase() {
    companion object {}

    abstract val pictureDao: PictureDao
}
