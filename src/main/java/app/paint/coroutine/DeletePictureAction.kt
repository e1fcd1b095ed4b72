/*
 * Deletes one picture's row by id inside a database transaction, reusing the DAO's shared delete
 * statement.
 */
package app.paint.coroutine

import com.dorratro.colorbook.color.painting.number.ui.paint.PaintViewModel
import mapping.toEntity
import model.PictureData
import storage.PictureDao

class DeletePictureAction(
    private val viewModel: PaintViewModel,
    private val picture: PictureData,
) {
    suspend operator fun invoke() {
        // Throws ClassCastException if the repository target is not a PictureDao.
        val dao = viewModel.appRepository.target as PictureDao
        val entity = picture.toEntity()
        val database = dao.database
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            val deleteStatement = dao.deleteStatement
            val statement = deleteStatement.acquire()
            try {
                statement.bindLong(1, entity.id.toLong())
                statement.executeUpdateDelete()
            } finally {
                // Release runs even when the delete throws, so the statement goes back to the DAO.
                deleteStatement.release(statement)
            }
            // Without this, endTransaction rolls the delete back.
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }
}
