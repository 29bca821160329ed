package app.home.ui;

import D0.C_2;

import android.support.v4.media.session.b_2;

import app.player.ui2.EpisodeClickAction;
import app.progress.EpisodeProgressModel;

import com.branodor.features.home.data.model.HomeItemModel;
import com.branodor.features.player.data.model.EpisodioLista;

import player.f3_2;

import runtime.state.I_2;

import java.util.List;
import java.util.Map;

/**
 * Lazy-list item renderer. kind 0 draws HomeItemModel rows. kind 1 draws EpisodioLista rows and
 * reuses the Object fields for the current season, the current episode and the progress map.
 */
public final class HomeItemListLambda implements g8.p_2 {
    public final int kind;
    public final List items;
    public final g8.k onPrimaryClick;
    public final g8.k onSecondaryClick;
    public final Object onTertiaryClick;
    public final Object onQuaternaryClick;
    public final Object extra;

    public HomeItemListLambda(List list, g8.k function1, g8.k function12, g8.k function13, g8.k function14, g8.k function15) {
        this.kind = 0;
        this.items = list;
        this.onPrimaryClick = function1;
        this.onSecondaryClick = function12;
        this.onTertiaryClick = function13;
        this.onQuaternaryClick = function14;
        this.extra = function15;
    }

    public HomeItemListLambda(List list, Integer num, Integer num2, Map map, g8.k function1, g8.k function12) {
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
        g0.l composer = (g0.l) obj3;
        int intValue = ((Number) obj4).intValue();
        switch (i) {
            case 0: {
                G.k lazyItemScope = (G.k) obj;
                int intValue2 = ((Number) obj2).intValue();
                // The 6 bits are filled only when the caller left them zero: 4 if f(scope) returns
                // true, otherwise 2. The 48 bits get 32 or 16 from d(index) in the same way.
                if ((intValue & 6) == 0) {
                    intValue = (((I_2) composer).f(lazyItemScope) ? 4 : 2) | intValue;
                }
                if ((intValue & 48) == 0) {
                    intValue |= ((I_2) composer).d(intValue2) ? 32 : 16;
                }
                I_2 composerImpl = (I_2) composer;
                // 147 = 128|16|2|1 and 146 = 128|16|2, so the second argument is false only when
                // those bits read exactly 146. When S returns false, V() runs instead of drawing
                // the row.
                if (composerImpl.S(intValue & 1, (intValue & 147) != 146)) {
                    // An index outside the bounds of items throws IndexOutOfBoundsException.
                    HomeItemModel homeItemModel = (HomeItemModel) this.items.get(intValue2);
                    composerImpl.b0(-820649781);
                    composerImpl.b0(-1224400529);
                    // Non-short-circuit | runs all six f calls on every pass, even after one of
                    // them returns true.
                    boolean changed = composerImpl.f(homeItemModel) | composerImpl.f(this.onPrimaryClick) | composerImpl.f(this.onSecondaryClick) | composerImpl.f((g8.k) this.onTertiaryClick) | composerImpl.f((g8.k) this.onQuaternaryClick) | composerImpl.f((g8.k) this.extra);
                    Object rememberedValue = composerImpl.P();
                    // A new ItemClickAction is stored with m0 only on a change or when P() returns
                    // the g0.k.a sentinel. Otherwise the stored action is reused.
                    if (changed || rememberedValue == g0.k.a) {
                        ItemClickAction itemClickAction = new ItemClickAction(homeItemModel, this.onPrimaryClick, this.onSecondaryClick, (g8.k) this.onTertiaryClick, (g8.k) this.onQuaternaryClick, (g8.k) this.extra, 0);
                        composerImpl.m0(itemClickAction);
                        rememberedValue = itemClickAction;
                    }
                    // Each b0 above is closed by one p(false). This one closes the inner group,
                    // and the one after b_2.b closes the outer group.
                    composerImpl.p(false);
                    b_2.b(homeItemModel, (g8.a_2) rememberedValue, null, null, composer, 0, 12);
                    composerImpl.p(false);
                } else {
                    composerImpl.V();
                }
                return S7.r.a;
            }
            default: {
                F.c_2 itemScope = (F.c_2) obj;
                int index = ((Number) obj2).intValue();
                if ((intValue & 6) == 0) {
                    intValue = (((I_2) composer).f(itemScope) ? 4 : 2) | intValue;
                }
                if ((intValue & 48) == 0) {
                    intValue |= ((I_2) composer).d(index) ? 32 : 16;
                }
                I_2 composerImpl = (I_2) composer;
                if (composerImpl.S(intValue & 1, (intValue & 147) != 146)) {
                    EpisodioLista episodio = (EpisodioLista) this.items.get(index);
                    composerImpl.b0(-2133511916);
                    // The episode is current when both season and episode numbers match
                    int temporada = episodio.getTemporada();
                    Integer currentSeason = (Integer) this.onTertiaryClick;
                    boolean isCurrent;
                    // A null current season or current episode means that no row is marked
                    // current.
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
                    // An episode with no entry in the map gets null progress, which is passed on
                    // unchanged.
                    EpisodeProgressModel progress = (EpisodeProgressModel) ((Map) this.extra).get(episodio.getContenidoId());
                    composerImpl.b0(-1633490746);
                    g8.k primaryClick = this.onPrimaryClick;
                    // Same remember pattern as kind 0. Each click action is rebuilt only when its
                    // callback or its episode changes.
                    boolean primaryChanged = composerImpl.f(primaryClick) | composerImpl.f(episodio);
                    Object primaryAction = composerImpl.P();
                    g0.d_2 empty = g0.k.a;
                    if (primaryChanged || primaryAction == empty) {
                        primaryAction = new EpisodeClickAction(primaryClick, episodio, 0);
                        composerImpl.m0(primaryAction);
                    }
                    g8.a_2 onClick = (g8.a_2) primaryAction;
                    composerImpl.p(false);
                    composerImpl.b0(-1633490746);
                    g8.k secondaryClick = this.onSecondaryClick;
                    boolean secondaryChanged = composerImpl.f(secondaryClick) | composerImpl.f(episodio);
                    Object secondaryAction = composerImpl.P();
                    if (secondaryChanged || secondaryAction == empty) {
                        secondaryAction = new EpisodeClickAction(secondaryClick, episodio, 1);
                        composerImpl.m0(secondaryAction);
                    }
                    g8.a_2 onSecondaryAction = (g8.a_2) secondaryAction;
                    composerImpl.p(false);
                    androidx.leanback.transition.c_2.e(episodio, isCurrent, progress, onClick, onSecondaryAction, composer, 0);
                    f3_2.g(null, 0.0F, C_2.d(4279900706L), composer, 384, 3);
                    // Closes the group opened with b0(-2133511916) before the current-episode
                    // check.
                    composerImpl.p(false);
                } else {
                    composerImpl.V();
                }
                return S7.r.a;
            }
        }
    }
}
