/*
 * Continuation that, when resumed, stores the resumed value and calls
 * SqliteSuspendAdapter.runTransactionBody again with itself.
 */
package app.db;

public final class SessionContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public SqliteSuspendAdapter pendingSession;
    public androidx.sqlite.db.SupportSQLiteDatabase connection;
    public Object result;
    public int state;
    public final SqliteSuspendAdapter session;

    public SessionContinuation(SqliteSuspendAdapter session, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.session = session;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit while keeping the low 31 bits of state; for example 1 becomes
        // 0x80000001.
        this.state |= Integer.MIN_VALUE;
        return this.session.runTransactionBody(null, null, this);
    }
}
