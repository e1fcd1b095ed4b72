/*
 * Loads one picture by id and emits it on stateFlow. The id fills the query's only placeholder,
 * just the first cursor row is read, and cursor and query are freed in finally.
 */
package app.paint.coroutine

import com.dorratro.colorbook.color.painting.number.ui.paint.PaintViewModel
import conversion.toPictureData
import helpers.CursorIndexes
import model.PictureData
import sqlsupport.PreparedQuery
import storage.PictureDao
import storage.PictureEntity

class LoadPictureAction(
    private val viewModel: PaintViewModel,
    private val picture: PictureData,
) {
    suspend operator fun invoke() {
        val id = picture.id
        val dao = viewModel.appRepository.target as PictureDao

        // The count 1 matches the single placeholder that bindLong fills next.
        val query = PreparedQuery.acquire(1, "SELECT * FROM PictureEntity WHERE id = ?")
        query.bindLong(1, id.toLong())
        val database = dao.database
        database.assertNotSuspendingTransaction()
        val cursor = database.query(query)
        val entity = try {
            val idIndex = CursorIndexes.getColumnIndexOrThrow(cursor, "id")
            val srcIdIndex = CursorIndexes.getColumnIndexOrThrow(cursor, "srcId")
            val pathSaveIndex = CursorIndexes.getColumnIndexOrThrow(cursor, "pathSave")
            val typePainIndex = CursorIndexes.getColumnIndexOrThrow(cursor, "typePain")
            var found: PictureEntity? = null
            // No row leaves found null; extra rows, if any, are ignored.
            if (cursor.moveToFirst()) {
                found = PictureEntity(0)
                found.id = cursor.getInt(idIndex)
                found.srcId = cursor.getInt(srcIdIndex)
                val pathSave = if (cursor.isNull(pathSaveIndex)) null else cursor.getString(pathSaveIndex)
                // A null pathSave throws here, after which finally still closes the cursor.
                found.pathSave = pathSave!!
                found.typePain = cursor.getInt(typePainIndex)
            }
            found
        } finally {
            cursor.close()
            query.release()
        }
        // For example, an id with no row emits a default PictureData() rather than nothing.
        val pictureData = entity?.toPictureData() ?: PictureData()
        viewModel.stateFlow.emit(pictureData)
    }
}
