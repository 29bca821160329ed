package app.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import app.db.entity.DownloadEntity
import kotlinx.coroutines.flow.Flow

/**
 * DAO of the `downloads` table (despite its name). Room generates the implementation; the
 * decompiled copy of it is ContentRepository, with its queries in SearchFunction (modes 3 to 6),
 * PlaybackQueryFunction (kind 0), DispatchFunction (kind 13) and the adapters of kind 1.
 */
@Dao
interface MoviesDao {
    @Query("SELECT * FROM downloads WHERE id = :id")
    suspend fun getById(id: String): DownloadEntity?

    @Query("SELECT * FROM downloads WHERE content_id = :contentId")
    suspend fun getByContentId(contentId: String): List<DownloadEntity>

    @Query("SELECT * FROM downloads WHERE local_path = :localPath LIMIT 1")
    suspend fun getByLocalPath(localPath: String): DownloadEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: DownloadEntity)

    @Update
    suspend fun update(entity: DownloadEntity)

    @Query("DELETE FROM downloads WHERE id = :id")
    suspend fun delete(id: String)

    /** Stores the device-bound token of a finished download. */
    @Query("UPDATE downloads SET security_token = :token WHERE id = :downloadId")
    suspend fun setCompleted(token: String, downloadId: String)

    @Query("SELECT * FROM downloads ORDER BY downloaded_at DESC")
    fun observeAll(): Flow<List<DownloadEntity>>

    @Query("SELECT * FROM downloads WHERE perfil_id = :profileId ORDER BY downloaded_at DESC")
    fun observeByProfile(profileId: String): Flow<List<DownloadEntity>>
}
