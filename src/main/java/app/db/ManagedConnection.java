/*
 * Adapts a connection source whose q field holds a SupportSQLiteOpenHelper. z hands function2 a
 * fresh SqliteSuspendAdapter over the helper's writable database, and close closes that same
 * helper.
 */
package app.db;

import kotlin.jvm.functions.Function2;

import java.io.IOException;

public final class ManagedConnection implements P3.b_2 {
    public final J9.d_2 connectionSource;

    public ManagedConnection(J9.d_2 connectionSource) {
        this.connectionSource = connectionSource;
    }

    @Override // P3.b_2
    public final void close() throws IOException {
        ((androidx.sqlite.db.SupportSQLiteOpenHelper) this.connectionSource.q).close();
    }

    @Override // P3.b_2
    public final Object z(boolean flag, Function2 function2, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        androidx.sqlite.db.SupportSQLiteOpenHelper helper = (androidx.sqlite.db.SupportSQLiteOpenHelper) this.connectionSource.q;
        // Throws NullPointerException here if q is null, before any database is opened.
        helper.getClass();
        // New SqliteConnection and adapter objects are built on every call, and function2's return
        // value is passed straight back.
        return function2.invoke(new SqliteSuspendAdapter(new SqliteConnection(helper.getWritableDatabase())), continuation);
    }
}
