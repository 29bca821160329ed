package app.db;

public abstract class BaseStatement implements X3.c_2 {
    public final Y3.a_2 connection;
    public boolean closed;
    public final String sql;

    public BaseStatement(Y3.a_2 connection, String sql) {
        this.connection = connection;
        this.sql = sql;
    }

    /**
     * Call before any use. Once closed is set, execution never gets past this check.
     */
    public final void checkOpen() {
        if (this.closed) {
            H3.e_2.J(21, "statement is closed");
            throw null;
        }
    }
}
