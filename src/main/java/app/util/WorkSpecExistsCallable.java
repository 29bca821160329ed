/*
 * Runs a prepared statement on the work database held by the DatabaseHolder. It returns true only
 * when the first row's first column is nonzero; a result with no rows gives false.
 */
package app.util;

import android.database.Cursor;

import androidx.work.impl.WorkDatabase_Impl;

import java.util.concurrent.Callable;

import room.SqlQuery;

public final class WorkSpecExistsCallable implements Callable {
    public final DatabaseHolder database;
    public final SqlQuery statement;

    public WorkSpecExistsCallable(DatabaseHolder database, SqlQuery statement) {
        this.database = database;
        this.statement = statement;
    }

    @Override
    public final Object call() {
        Cursor cursor = QueryHelper.query((WorkDatabase_Impl) this.database.workDatabase, this.statement);
        try {
            if (cursor.moveToFirst()) {
                boolean exists = cursor.getInt(0) != 0;
                return Boolean.valueOf(exists);
            }
            return Boolean.FALSE;
        } finally {
            // The cursor is closed on both return paths and if reading throws.
            cursor.close();
        }
    }

    @Override
    public final void finalize() {
        // The statement is released only when this object is finalized, not after each call, so
        // call can run it more than once.
        this.statement.release();
    }
}
