package app.data

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import app.db.entity.ActiveSessionEntity

/**
 * DAO of the `active_session` table, which keeps one row under id 1. Room generates the
 * implementation; the decompiled copy of it is LocalStore.java, with its queries in
 * DispatchFunction (kinds 11 and 12), SwitchLambda (kind 5) and the adapters of kind 0.
 */
@Dao
interface LocalStore {
    @Upsert
    suspend fun save(entity: ActiveSessionEntity)

    @Query("SELECT * FROM active_session WHERE id = 1")
    suspend fun getActiveSession(): ActiveSessionEntity?

    @Query("DELETE FROM active_session WHERE id = 1")
    suspend fun clearActiveSession()
}
