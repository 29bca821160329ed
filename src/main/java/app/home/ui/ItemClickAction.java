/*
 * Runs a click on a list item as a no-argument Function0 whose inputs are fixed at construction.
 * Kind 0 routes a HomeItemModel to one of five Function1 callbacks according to its tipo string,
 * passing the item id or, for music and songs, the artist id. Any other kind calls
 * AppScreensKt.launchEpisodePlayerDefault with details drawn from a Context, a SeriesModel, an
 * EpisodeModel, a SeriesDetailViewModel, a SeasonModel and PremiumLocks held in the six slots.
 */
package app.home.ui;

import app.series.detail.SeriesDetailViewModel;
import app.premium.PremiumLocks;
import app.ui.helpers.AppScreensKt;

import android.content.Context;

import com.branodor.features.home.data.model.HomeItemModel;
import com.branodor.features.series.data.model.EpisodeModel;
import com.branodor.features.series.data.model.SeasonModel;
import com.branodor.features.series.data.model.SeriesModel;

public final class ItemClickAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public final Object quaternary;
    public final Object quinary;
    public final Object senary;

    /**
     * What each slot holds depends on kind. For kind 0, primary is the item, and secondary to
     * senary are the callbacks for pelicula, serie, artista, canal and radio. For other kinds, the
     * slots hold the Context, SeriesModel, EpisodeModel, SeriesDetailViewModel, SeasonModel and
     * PremiumLocks.
     */
    public ItemClickAction(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, int i) {
        this.kind = i;
        this.primary = obj;
        this.secondary = obj2;
        this.tertiary = obj3;
        this.quaternary = obj4;
        this.quinary = obj5;
        this.senary = obj6;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (i) {
            case 0:
                HomeItemModel homeItemModel = (HomeItemModel) this.primary;
                String tipo = homeItemModel.getTipo();
                // tipo must not be null, since hashCode is called on it directly. The hash narrows
                // the choice to one candidate and equals confirms it. A string that only shares a
                // hash, or any tipo not listed, leaves the labeled block and runs no callback.
                int hashCode = tipo.hashCode();
                // The quaternary callback serves both artista items and the artist of musica and
                // cancion items.
                kotlin.jvm.functions.Function1 function1 = (kotlin.jvm.functions.Function1) this.quaternary;
                dispatch:
                {
                    switch (hashCode) {
                        case -1062807844:
                            // A matching musica leaves the switch but stays inside the block, so
                            // it reaches the artist lookup below; cancion does the same.
                            if (!tipo.equals("musica")) {
                                break dispatch;
                            }
                            break;
                        case -894177800:
                            // Both "canal_branodor" and "canal" go to the quinary callback with
                            // the item id.
                            if (tipo.equals("canal_branodor")) {
                                ((kotlin.jvm.functions.Function1) this.quinary).invoke(homeItemModel.getId());
                            }
                            break dispatch;
                        case -732362246:
                            if (tipo.equals("artista")) {
                                function1.invoke(homeItemModel.getId());
                            }
                            break dispatch;
                        case 94427131:
                            if (tipo.equals("canal")) {
                                ((kotlin.jvm.functions.Function1) this.quinary).invoke(homeItemModel.getId());
                            }
                            break dispatch;
                        case 108270587:
                            if (tipo.equals("radio")) {
                                ((kotlin.jvm.functions.Function1) this.senary).invoke(homeItemModel.getId());
                            }
                            break dispatch;
                        case 109326716:
                            if (tipo.equals("serie")) {
                                ((kotlin.jvm.functions.Function1) this.tertiary).invoke(homeItemModel.getId());
                            }
                            break dispatch;
                        case 261803673:
                            if (tipo.equals("pelicula")) {
                                ((kotlin.jvm.functions.Function1) this.secondary).invoke(homeItemModel.getId());
                            }
                            break dispatch;
                        case 550219925:
                            if (!tipo.equals("cancion")) {
                                break dispatch;
                            }
                            break;
                        default:
                            break dispatch;
                    }
                    // Music and songs open their artist, if any
                    String artistaId = homeItemModel.getArtistaId();
                    // An item without an artist id invokes nothing.
                    if (artistaId != null) {
                        function1.invoke(artistaId);
                    }
                }
                break;
            default:
                SeriesModel seriesModel = (SeriesModel) this.secondary;
                String id = seriesModel.getId();
                EpisodeModel episodeModel = (EpisodeModel) this.tertiary;
                // The season and episode numbers come from the episode; title and poster come from
                // the series; token and profile name come from the view model. The episode list is
                // built from the season and the premium locks, and 0L and 1024 are passed as fixed
                // values.
                AppScreensKt.launchEpisodePlayerDefault((Context) this.primary, id, episodeModel.getTemporadaNumero(), episodeModel.getEpisodioNumero(), seriesModel.getTitulo(), seriesModel.getPosterUrl(), 0L, ((SeriesDetailViewModel) this.quaternary).getToken(), ((SeriesDetailViewModel) this.quaternary).getProfileName(), AppScreensKt.buildEpisodeList(seriesModel.getId(), seriesModel.getTitulo(), seriesModel.getPosterUrl(), (SeasonModel) this.quinary, (PremiumLocks) this.senary), 1024);
                break;
        }
        // Every branch returns Unit, including tipo values that matched nothing.
        return unit;
    }
}
