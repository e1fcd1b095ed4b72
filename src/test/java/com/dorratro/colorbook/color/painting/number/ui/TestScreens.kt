/*
 * Helpers shared by the screen tests: waitUntil repeatedly runs the main looper while background
 * threads finish, and FakeMediaProvider records inserted rows and serves files from the cache
 * directory.
 */
package com.dorratro.colorbook.color.painting.number.ui

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.net.Uri
import android.os.ParcelFileDescriptor
import java.io.File
import java.util.concurrent.TimeUnit
import org.robolectric.shadows.ShadowLooper

/** Runs the main looper until [done] holds, letting background work (Room, files) finish. */
fun waitUntil(done: () -> Boolean) {
    // At most 100 rounds: each runs main-looper tasks due within 100 ms of looper time, checks
    // done, then sleeps 20 ms of real time for background threads. If done never holds, an
    // AssertionError fails the test.
    repeat(100) {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        if (done()) return
        Thread.sleep(20)
    }
    throw AssertionError("condition not reached")
}

/** A MediaStore that keeps inserted rows and writes their files into a folder. */
class FakeMediaProvider : ContentProvider() {
    /**
     * Row ids are 1-based positions in this list: the first insert returns the uri with /1
     * appended, the second /2.
     */
    val rows = ArrayList<ContentValues>()

    override fun onCreate() = true

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        // A null values argument throws NullPointerException.
        rows.add(values!!)
        return ContentUris.withAppendedId(uri, rows.size.toLong())
    }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
        val file = File(context!!.cacheDir, "media_" + uri.lastPathSegment)
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode))
    }

    /**
     * Queries return no cursor, and delete and update always report 0 rows.
     */
    override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) = null

    override fun getType(uri: Uri) = "image/png"

    override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0

    override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
}
