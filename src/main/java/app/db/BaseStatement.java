/*
 * Abstract SQLiteStatement base holding the database, the SQL text and a closed flag; checkOpen
 * throws once closed is true.
 */
package app.db;

public abstract class BaseStatement implements androidx.sqlite.SQLiteStatement {
    public final androidx.sqlite.db.SupportSQLiteDatabase connection;
    /**
     * Starts false and is not set anywhere in this class.
     */
    public boolean closed;
    public final String sql;

    public BaseStatement(androidx.sqlite.db.SupportSQLiteDatabase connection, String sql) {
        this.connection = connection;
        this.sql = sql;
    }

    public final void checkOpen() {
        if (this.closed) {
            androidx.sqlite.SQLite.throwSQLiteException(21, "statement is closed");
            // Throwing null makes this branch end in an exception even if the call above returned.
            throw null;
        }
    }
}
