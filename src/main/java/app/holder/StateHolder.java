/*
 * Holder contract implementation that owns one DataSource, created along with the holder.
 */
package app.holder;

import viewmodel.ViewModelHolderContract;

public final class StateHolder implements ViewModelHolderContract {
    public final DataSource dataSource = new DataSource();
}
