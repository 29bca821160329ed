/*
 * Holds one searchable catalog entry in the Room table search_index, with display and normalized
 * titles, content type, poster, year, score and last sync time.
 */
package app.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Several column names differ from their properties, such as titulo_normalizado and anio;
 * filtering on the normalized title can use the index, and the alternate column's SQL default
 * fills rows inserted without it.
 */
@Entity(tableName = "search_index", indices = [Index(value = ["titulo_normalizado"])])
data class SearchIndexEntity(
    @PrimaryKey
    val id: String,
    @ColumnInfo(name = "content_id")
    val contentId: String,
    @ColumnInfo(name = "tipo")
    val contentType: String,
    @ColumnInfo(name = "titulo")
    val displayTitle: String,
    @ColumnInfo(name = "titulo_normalizado")
    val normalizedTitle: String,
    @ColumnInfo(name = "alterno_normalizado", defaultValue = "''")
    val alternateTitle: String,
    @ColumnInfo(name = "poster_url")
    val posterPath: String?,
    @ColumnInfo(name = "anio")
    val year: Int?,
    @ColumnInfo(name = "puntuacion")
    val popularity: Double?,
    @ColumnInfo(name = "updated_at")
    val lastSyncedAtMs: Long,
)
