/*
 * A no-argument callback bound to one TvBibliotecaFragment. classId selects which of eight
 * fragment request handlers runs on invoke, and the fragment is passed as that handler's only
 * argument.
 */
package com.branodor.app.biblioteca;

public final class BibliotecaFragmentAction implements kotlin.jvm.functions.Function0 {
    public final TvBibliotecaFragment fragment;
    public final int classId;

    public BibliotecaFragmentAction(int i, TvBibliotecaFragment tvBibliotecaFragment) {
        this.classId = i;
        this.fragment = tvBibliotecaFragment;
    }

    @Override
    public final Object invoke() {
        // Ids 0 to 6 each select one handler. Id 7 and any other value, including negatives, reach
        // onCloseRequest, so an out-of-range id closes instead of failing.
        switch (this.classId) {
            case 0:
                return TvBibliotecaFragment.onRefreshRequest(this.fragment);
            case 1:
                return TvBibliotecaFragment.onSongsRequest(this.fragment);
            case 2:
                return TvBibliotecaFragment.onStationsRequest(this.fragment);
            case 3:
                return TvBibliotecaFragment.onChannelsRequest(this.fragment);
            case 4:
                return TvBibliotecaFragment.onFoldersRequest(this.fragment);
            case 5:
                return TvBibliotecaFragment.onFavoritesRequest(this.fragment);
            case 6:
                return TvBibliotecaFragment.onRetryRequest(this.fragment);
            default:
                return TvBibliotecaFragment.onCloseRequest(this.fragment);
        }
    }
}
