/*
 * Holds a Room database and a u4.l built from an insert adapter and an update adapter, both with
 * selector 0.
 */
package app.data;

import androidx.room.RoomDatabase;

public final class LocalStore {
    public final RoomDatabase database;

    public final u4.l store;

    public LocalStore(RoomDatabase database) {
        this.database = database;
        this.store = new u4.l(new EntityInsertAdapter(0), new EntityUpdateAdapter(0));
    }
}
