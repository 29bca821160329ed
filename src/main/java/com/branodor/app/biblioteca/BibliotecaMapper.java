/*
 * A stateless one-argument function, configured only by classId, that turns a station, channel,
 * item, pair, CarpetaFavoritos or string into a key or label. It does so by delegating to a static
 * helper in BibliotecaScreenKt or TvBibliotecaFragment.
 */
package com.branodor.app.biblioteca;

import com.branodor.features.live_tv.data.model.ChannelModel;
import com.branodor.features.radio.data.model.RadioStationModel;

public final class BibliotecaMapper implements kotlin.jvm.functions.Function1 {
    public final int classId;

    public BibliotecaMapper(int i) {
        this.classId = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument type must match the id. Ids 0 and 8 take RadioStationModel, 1 and 7
        // ChannelModel, 2 and 3 TvBibliotecaFragment.Item, 4 S7.p_2, 5 CarpetaFavoritos, and 6
        // plus every other id a String. A wrong type throws at the cast.
        switch (this.classId) {
            case 0:
                return BibliotecaScreenKt$BibliotecaScreen$2.radioStationKey((RadioStationModel) obj);
            case 1:
                return BibliotecaScreenKt$BibliotecaScreen$2.channelKey((ChannelModel) obj);
            case 2:
                return TvBibliotecaFragment.BibliotecaGridAdapter.itemKey((TvBibliotecaFragment.Item) obj);
            case 3:
                return TvBibliotecaFragment.BibliotecaGridAdapter.itemTitle((TvBibliotecaFragment.Item) obj);
            case 4:
                return BibliotecaScreenKt.pairKey((S7.p_2) obj);
            case 5:
                return BibliotecaScreenKt.carpetaKey((CarpetaFavoritos) obj);
            case 6:
                return TvBibliotecaFragment.stringKey((String) obj);
            case 7:
                return TvBibliotecaFragment.channelKey((ChannelModel) obj);
            case 8:
                return TvBibliotecaFragment.radioStationKey((RadioStationModel) obj);
            default:
                return TvBibliotecaFragment.stringLabel((String) obj);
        }
    }
}
