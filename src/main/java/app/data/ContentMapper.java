/*
 * Maps one row of a SQLite statement onto a SearchIndexEntity by looking up each column by name.
 * It also holds the Room database and an insert adapter for the DownloadDao it implements. All
 * column indexes are resolved first. Then the six required text columns are read in order, and the
 * optional ones fall back to null or zero.
 */
package app.data;

import androidx.room.RoomDatabase;

import app.db.entity.SearchIndexEntity;

public final class ContentMapper implements DownloadDao {
    public final RoomDatabase database;

    public final EntityInsertAdapter rowMapper;

    public ContentMapper(RoomDatabase database) {
        this.database = database;
        // Uses selector 3 for its insert adapter, while ContentRepository, FavoriteStore and
        // LocalStore pass 1, 2 and 0 to theirs.
        this.rowMapper = new EntityInsertAdapter(3);
    }

    /**
     * The code treats -1 from the lookup as an absent column. The six text columns from id to
     * alterno_normalizado must be present or an IllegalStateException is thrown. poster_url, anio
     * and puntuacion become null when absent or SQL NULL, and updated_at becomes 0 only when its
     * column is absent.
     */
    public static final SearchIndexEntity fromCursor(androidx.sqlite.SQLiteStatement statement) {
        int idColumn = O9.d_2.f(statement, "id");
        int contentIdColumn = O9.d_2.f(statement, "content_id");
        int typeColumn = O9.d_2.f(statement, "tipo");
        int titleColumn = O9.d_2.f(statement, "titulo");
        int normalizedTitleColumn = O9.d_2.f(statement, "titulo_normalizado");
        int normalizedAlternateColumn = O9.d_2.f(statement, "alterno_normalizado");
        int posterColumn = O9.d_2.f(statement, "poster_url");
        int yearColumn = O9.d_2.f(statement, "anio");
        int ratingColumn = O9.d_2.f(statement, "puntuacion");
        int updatedAtColumn = O9.d_2.f(statement, "updated_at");
        // The required checks run in column order, so a row lacking several required columns
        // reports only the first one, for example id before tipo.
        if (idColumn == -1) {
            throw new IllegalStateException("Missing value for a NON-NULL column 'id', found NULL value instead.");
        }
        String id = statement.getText(idColumn);
        if (contentIdColumn == -1) {
            throw new IllegalStateException("Missing value for a NON-NULL column 'content_id', found NULL value instead.");
        }
        String contentId = statement.getText(contentIdColumn);
        if (typeColumn == -1) {
            throw new IllegalStateException("Missing value for a NON-NULL column 'tipo', found NULL value instead.");
        }
        String type = statement.getText(typeColumn);
        if (titleColumn == -1) {
            throw new IllegalStateException("Missing value for a NON-NULL column 'titulo', found NULL value instead.");
        }
        String title = statement.getText(titleColumn);
        if (normalizedTitleColumn == -1) {
            throw new IllegalStateException("Missing value for a NON-NULL column 'titulo_normalizado', found NULL value instead.");
        }
        String normalizedTitle = statement.getText(normalizedTitleColumn);
        if (normalizedAlternateColumn == -1) {
            throw new IllegalStateException("Missing value for a NON-NULL column 'alterno_normalizado', found NULL value instead.");
        }
        String normalizedAlternate = statement.getText(normalizedAlternateColumn);
        // anio is read as a long and narrowed to int, so a stored value beyond the int range wraps
        // around. For example, a poster_url holding NULL gives a null poster, and a statement with
        // no updated_at column gives 0L.
        return new SearchIndexEntity(id, contentId, type, title, normalizedTitle, normalizedAlternate, posterColumn == -1 || statement.isNull(posterColumn) ? null : statement.getText(posterColumn), yearColumn == -1 || statement.isNull(yearColumn) ? null : Integer.valueOf((int) statement.getLong(yearColumn)), ratingColumn == -1 || statement.isNull(ratingColumn) ? null : Double.valueOf(statement.getDouble(ratingColumn)), updatedAtColumn == -1 ? 0L : statement.getLong(updatedAtColumn));
    }
}
