package app.data;

import N3.C_2;

public final class FavoriteStore {
    public final C_2 database;

    public final u4.l store;

    public FavoriteStore(C_2 database) {
        this.database = database;
        // Index 2 gives this store its own adapter pair, apart from indexes 0, 1 and 3.
        this.store = new u4.l(new EntityInsertAdapter(2), new EntityUpdateAdapter(2));
    }
}
