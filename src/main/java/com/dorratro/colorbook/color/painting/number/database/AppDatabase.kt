package com.dorratro.colorbook.color.painting.number.database

import storage.PictureDao
import w1.v_2

abstract class AppDatabase : v_2() {
    companion object {}

    /**
     * Built lazily once per database instance in AppDatabase_Impl.
     */
    abstract val pictureDao: PictureDao
}
