/*
 * Emits one row of a lazy list or grid per call: invoke receives the item scope, the index, the
 * Composer and the changed flags, and reads the element at that index from items. Kind 0, from the
 * first constructor, passes a HomeItemModel and a remembered ItemClickAction to b_2.b. Kind 1,
 * from the second, passes an EpisodioLista, whether it is current, its progress and two remembered
 * EpisodeClickActions to c_2.e, then calls f3_2.g. The Composer group calls must stay paired and
 * in the same order on every pass, because remembered values are found by position.
 */
package app.home.ui;

import D0.C_2;

import android.support.v4.media.session.b_2;

import app.player.ui2.EpisodeClickAction;
import app.progress.EpisodeProgressModel;

import com.branodor.features.home.data.model.HomeItemModel;
import com.branodor.features.player.data.model.EpisodioLista;

import player.f3_2;

import androidx.compose.runtime.Composer;

import java.util.List;
import java.util.Map;
import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.foundation.lazy.LazyItemScope;

public final class HomeItemListLambda implements kotlin.jvm.functions.Function4 {
    public final int kind;
    public final List items;
    public final kotlin.jvm.functions.Function1 onPrimaryClick;
    public final kotlin.jvm.functions.Function1 onSecondaryClick;
    /**
     * Holds a Function1 in kind 0 but the current season Integer in kind 1; invoke casts it
     * according to kind.
     */
    public final Object onTertiaryClick;
    /**
     * Holds a Function1 in kind 0 but the current episode Integer in kind 1.
     */
    public final Object onQuaternaryClick;
    /**
     * Holds a Function1 in kind 0; in kind 1 it holds the map from contenido id to
     * EpisodeProgressModel.
     */
    public final Object extra;

    /**
     * The five callbacks go into ItemClickAction slots two to six. Through its dispatch, function1
     * receives pelicula ids, function12 serie ids, function13 artista ids plus the artist ids of
     * musica and cancion items, function14 canal and canal_branodor ids, and function15 radio ids.
     */
    public HomeItemListLambda(List list, kotlin.jvm.functions.Function1 function1, kotlin.jvm.functions.Function1 function12, kotlin.jvm.functions.Function1 function13, kotlin.jvm.functions.Function1 function14, kotlin.jvm.functions.Function1 function15) {
        this.kind = 0;
        this.items = list;
        this.onPrimaryClick = function1;
        this.onSecondaryClick = function12;
        this.onTertiaryClick = function13;
        this.onQuaternaryClick = function14;
        this.extra = function15;
    }

    /**
     * num and num2 are the season and episode to mark as current. Either may be null, in which
     * case no row is marked.
     */
    public HomeItemListLambda(List list, Integer num, Integer num2, Map map, kotlin.jvm.functions.Function1 function1, kotlin.jvm.functions.Function1 function12) {
        this.kind = 1;
        this.items = list;
        this.onTertiaryClick = num;
        this.onQuaternaryClick = num2;
        this.extra = map;
        this.onPrimaryClick = function1;
        this.onSecondaryClick = function12;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int i = this.kind;
        Composer composer = (Composer) obj3;
        int intValue = ((Number) obj4).intValue();
        switch (i) {
            case 0: {
                LazyGridItemScope lazyItemScope = (LazyGridItemScope) obj;
                int intValue2 = ((Number) obj2).intValue();
                // When the bits under mask 6 are 0, nothing is recorded about the scope yet, so
                // the Composer is asked and 4 (changed) or 2 (same) is set. Mask 48 does the same
                // for the index with 32 or 16.
                if ((intValue & 6) == 0) {
                    intValue = (((Composer) composer).changed(lazyItemScope) ? 4 : 2) | intValue;
                }
                if ((intValue & 48) == 0) {
                    intValue |= ((Composer) composer).changed(intValue2) ? 32 : 16;
                }
                Composer composerImpl = (Composer) composer;
                // The body runs unless the masked flags equal 146, meaning scope and index are
                // both recorded as unchanged. For example, a new index sets 32 instead of 16, so
                // intValue & 147 no longer equals 146 and the row runs again. Otherwise
                // skipToGroupEnd keeps the earlier output.
                if (composerImpl.shouldExecute((intValue & 147) != 146, intValue & 1)) {
                    // The index must lie within items, or get throws.
                    HomeItemModel homeItemModel = (HomeItemModel) this.items.get(intValue2);
                    // Two nested replace groups open here. The inner one closes right after the
                    // remember step and the outer one after b_2.b, so the pairs must stay nested
                    // in this order.
                    composerImpl.startReplaceGroup(-820649781);
                    composerImpl.startReplaceGroup(-1224400529);
                    // Single bar rather than double bar makes every changed call run. Each one
                    // then records its current value, even when an earlier one already reported a
                    // change.
                    boolean changed = composerImpl.changed(homeItemModel) | composerImpl.changed(this.onPrimaryClick) | composerImpl.changed(this.onSecondaryClick) | composerImpl.changed((kotlin.jvm.functions.Function1) this.onTertiaryClick) | composerImpl.changed((kotlin.jvm.functions.Function1) this.onQuaternaryClick) | composerImpl.changed((kotlin.jvm.functions.Function1) this.extra);
                    Object rememberedValue = composerImpl.rememberedValue();
                    // A new ItemClickAction is stored with m0 only on a change or when P() returns
                    // the Composer.Companion.getEmpty() sentinel. Otherwise the stored action is reused.
                    if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                        ItemClickAction itemClickAction = new ItemClickAction(homeItemModel, this.onPrimaryClick, this.onSecondaryClick, (kotlin.jvm.functions.Function1) this.onTertiaryClick, (kotlin.jvm.functions.Function1) this.onQuaternaryClick, (kotlin.jvm.functions.Function1) this.extra, 0);
                        composerImpl.updateRememberedValue(itemClickAction);
                        rememberedValue = itemClickAction;
                    }
                    composerImpl.endReplaceGroup();
                    // The remembered action is handed over as a Function0, so invoking it runs
                    // ItemClickAction kind 0 on this item.
                    b_2.b(homeItemModel, (kotlin.jvm.functions.Function0) rememberedValue, null, null, composer, 0, 12);
                    composerImpl.endReplaceGroup();
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                LazyItemScope itemScope = (LazyItemScope) obj;
                int index = ((Number) obj2).intValue();
                if ((intValue & 6) == 0) {
                    intValue = (((Composer) composer).changed(itemScope) ? 4 : 2) | intValue;
                }
                if ((intValue & 48) == 0) {
                    intValue |= ((Composer) composer).changed(index) ? 32 : 16;
                }
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute((intValue & 147) != 146, intValue & 1)) {
                    EpisodioLista episodio = (EpisodioLista) this.items.get(index);
                    composerImpl.startReplaceGroup(-2133511916);
                    // The episode is current when both season and episode numbers match
                    int temporada = episodio.getTemporada();
                    Integer currentSeason = (Integer) this.onTertiaryClick;
                    boolean isCurrent;
                    // A null season or episode Integer makes every row non-current. With season 2
                    // and episode 5 set, only the row with temporada 2 and episodio 5 gets true;
                    // temporada 2 with episodio 4 gets false.
                    if (currentSeason != null && temporada == currentSeason.intValue()) {
                        int episodioNumero = episodio.getEpisodio();
                        Integer currentEpisode = (Integer) this.onQuaternaryClick;
                        if (currentEpisode != null && episodioNumero == currentEpisode.intValue()) {
                            isCurrent = true;
                        } else {
                            isCurrent = false;
                        }
                    } else {
                        isCurrent = false;
                    }
                    // progress is null when the map has no entry for this contenido id, and that
                    // null is passed on to c_2.e.
                    EpisodeProgressModel progress = (EpisodeProgressModel) ((Map) this.extra).get(episodio.getContenidoId());
                    // The two action groups share one key and are told apart only by their order,
                    // so the primary group must stay before the secondary one.
                    composerImpl.startReplaceGroup(-1633490746);
                    kotlin.jvm.functions.Function1 primaryClick = this.onPrimaryClick;
                    // A new action is built when the callback or the episode changed, or when
                    // nothing is stored yet, which is when rememberedValue returns the Empty
                    // sentinel on the first pass.
                    boolean primaryChanged = composerImpl.changed(primaryClick) | composerImpl.changed(episodio);
                    Object primaryAction = composerImpl.rememberedValue();
                    Object empty = Composer.Companion.getEmpty();
                    if (primaryChanged || primaryAction == empty) {
                        // Kind 0 pairs the primary callback with this episode; kind 1 is used
                        // below for the secondary callback.
                        primaryAction = new EpisodeClickAction(primaryClick, episodio, 0);
                        composerImpl.updateRememberedValue(primaryAction);
                    }
                    kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) primaryAction;
                    composerImpl.endReplaceGroup();
                    composerImpl.startReplaceGroup(-1633490746);
                    kotlin.jvm.functions.Function1 secondaryClick = this.onSecondaryClick;
                    boolean secondaryChanged = composerImpl.changed(secondaryClick) | composerImpl.changed(episodio);
                    Object secondaryAction = composerImpl.rememberedValue();
                    if (secondaryChanged || secondaryAction == empty) {
                        secondaryAction = new EpisodeClickAction(secondaryClick, episodio, 1);
                        composerImpl.updateRememberedValue(secondaryAction);
                    }
                    kotlin.jvm.functions.Function0 onSecondaryAction = (kotlin.jvm.functions.Function0) secondaryAction;
                    composerImpl.endReplaceGroup();
                    androidx.leanback.transition.c_2.e(episodio, isCurrent, progress, onClick, onSecondaryAction, composer, 0);
                    // Called with fixed arguments after each episode row, so every row is followed
                    // by it.
                    f3_2.g(null, 0.0F, C_2.d(4279900706L), composer, 384, 3);
                    composerImpl.endReplaceGroup();
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
