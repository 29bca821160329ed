/*
 * Implements MoviesDao over a Room database. Each operation is wrapped as a function object and
 * handed to u4.f_2.B along with the caller's coroutine continuation. A title search passes
 * SearchFunction with the flags true, false. An insert passes a DatabaseWriteFunction holding this
 * repository and the entity, with the flags false, true.
 */
package app.data;

import androidx.room.RoomDatabase;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.db.entity.DownloadEntity;

import B6.SearchFunction;

public final class ContentRepository implements MoviesDao {
    public final RoomDatabase database;

    public final EntityInsertAdapter titleMapper;

    public final EntityUpdateAdapter itemMapper;

    public ContentRepository(RoomDatabase database) {
        this.database = database;
        this.titleMapper = new EntityInsertAdapter(1);
        this.itemMapper = new EntityUpdateAdapter(1);
    }

    @Override
    public final Object searchByTitle(String query, kotlin.coroutines.Continuation continuation) {
        return u4.f_2.B(this.database, continuation, new SearchFunction(query, 3), true, false);
    }

    @Override
    public final Object insert(DownloadEntity entity, kotlin.coroutines.Continuation continuation) {
        Object result = u4.f_2.B(this.database, continuation, new DatabaseWriteFunction(this, entity, 0), false, true);
        // When the write suspends, the COROUTINE_SUSPENDED marker is passed up so the caller
        // suspends too. Otherwise the write's own result is dropped and Unit is returned.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
