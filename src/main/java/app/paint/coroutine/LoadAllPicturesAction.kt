/*
 * Reads every PictureEntity row and posts the converted PictureData list to stateLiveData. Column
 * positions are looked up by name once, each cursor row fills a fresh entity, and cursor and query
 * are freed in finally before conversion runs.
 */
package app.paint.coroutine

import com.dorratro.colorbook.color.painting.number.ui.paint.PaintViewModel
import conversion.toPictureData
import helpers.CursorIndexes
import sqlsupport.PreparedQuery
import storage.PictureDao
import storage.PictureEntity

class LoadAllPicturesAction(
    private val viewModel: PaintViewModel,
) {
    suspend operator fun invoke() {
        val dao = viewModel.appRepository.target as PictureDao
        // Zero bound arguments, since the query has no placeholders.
        val query = PreparedQuery.acquire(0, "SELECT * FROM PictureEntity")
        val database = dao.database
        database.assertNotSuspendingTransaction()
        val cursor = database.query(query)
        val items = try {
            val idIndex = CursorIndexes.getColumnIndexOrThrow(cursor, "id")
            val srcIdIndex = CursorIndexes.getColumnIndexOrThrow(cursor, "srcId")
            val pathSaveIndex = CursorIndexes.getColumnIndexOrThrow(cursor, "pathSave")
            val typePainIndex = CursorIndexes.getColumnIndexOrThrow(cursor, "typePain")
            // Sized from the row count so the list never grows while filling.
            val list = ArrayList<PictureEntity>(cursor.count)
            while (cursor.moveToNext()) {
                val entity = PictureEntity(0)
                entity.id = cursor.getInt(idIndex)
                entity.srcId = cursor.getInt(srcIdIndex)
                val pathSave = if (cursor.isNull(pathSaveIndex)) null else cursor.getString(pathSaveIndex)
                // Every row needs a non-null pathSave; a null one throws, ends the whole load, and
                // the finally block still closes the cursor.
                entity.pathSave = pathSave!!
                entity.typePain = cursor.getInt(typePainIndex)
                list.add(entity)
            }
            list
        } finally {
            cursor.close()
            query.release()
        }
        // Conversion happens after the cursor is closed, working only on the collected entities.
        val result = items.map { it.toPictureData() }
        // An empty table posts the empty list, so observers drop the pictures they showed.
        if (result.isEmpty()) {
            viewModel.stateLiveData.postValue(result)
            return
        }
        viewModel.stateLiveData.postValue(result)
    }
}
