/*
 * Holds a Room database and a u4.l built from an insert adapter and an update adapter, both with
 * selector 2.
 */
package app.data;

import androidx.room.RoomDatabase;

public final class FavoriteStore {
    public final RoomDatabase database;

    public final u4.l store;

    public FavoriteStore(RoomDatabase database) {
        this.database = database;
        this.store = new u4.l(new EntityInsertAdapter(2), new EntityUpdateAdapter(2));
    }
}
