package app.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.room.Transaction
import androidx.sqlite.db.SupportSQLiteQuery
import app.db.entity.SearchIndexEntity

/**
 * DAO of the `search_index` table (despite its name). Room generates the implementation; the
 * decompiled copy of it is ContentMapper, with BatchSuspendFunction/ContinuationState (the
 * transaction), SwitchLambda (kind 7, the batch insert) and DispatchFunction (kind 16).
 */
@Dao
interface DownloadDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(items: List<SearchIndexEntity>)

    @Query("DELETE FROM search_index")
    suspend fun deleteAll()

    /** Replaces the whole index in one transaction. */
    @Transaction
    suspend fun upsertAll(items: List<SearchIndexEntity>) {
        deleteAll()
        insertAll(items)
    }

    @RawQuery
    fun searchRaw(query: SupportSQLiteQuery): List<SearchIndexEntity>
}
