package app.data;

import N3.C_2;

import S7.Unit;

import X7.CoroutineSingletons;

import app.db.entity.DownloadEntity;

import B6.SearchFunction;

/**
 * Each call hands its work to u4.f_2.B with this database and the caller's continuation.
 */
public final class ContentRepository implements MoviesDao {
    public final C_2 database;

    public final EntityInsertAdapter titleMapper;

    public final EntityUpdateAdapter itemMapper;

    public ContentRepository(C_2 database) {
        this.database = database;
        this.titleMapper = new EntityInsertAdapter(1);
        this.itemMapper = new EntityUpdateAdapter(1);
    }

    @Override
    public final Object searchByTitle(String query, Y7.ContinuationImpl continuation) {
        // The flag pair is true, false here and the reverse for insert.
        return u4.f_2.B(this.database, continuation, new SearchFunction(query, 3), true, false);
    }

    @Override
    public final Object insert(DownloadEntity entity, Y7.ContinuationImpl continuation) {
        Object result = u4.f_2.B(this.database, continuation, new DatabaseWriteFunction(this, entity, 0), false, true);
        // The suspension marker must pass through unchanged; any finished result is dropped and
        // reported as Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
