package app.home.ui;

import androidx.fragment.app.Q_2;
import androidx.lifecycle.c0_2;

import app.common.CommonUiKt;
import app.content.model.ContentItem;
import app.content.viewmodel.ContentViewModel;
import app.livetv.ChannelsViewModel;
import app.mediatype.MediaTypeNavigationKt;
import app.navigation.NavigationState;
import app.search.SearchScreenKt;
import app.ui.helpers.AppScreensKt;

import runtime.state.r;

import java.util.List;
import java.util.Map;

import w0.q_2;

/**
 * Picks one of five screens by kind. The six Object slots hold different types for each kind, so
 * callers must fill them in the order the matching case casts them.
 */
public final class DispatchingComposableLambda implements g8.n_2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;

    /**
     * Only i2 is stored, as the kind. The int i is ignored.
     */
    public DispatchingComposableLambda(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, c0_2 viewModel, int i, int i2) {
        this.kind = i2;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.fifth = obj5;
        this.sixth = viewModel;
    }

    /**
     * This constructor always sets kind 2 and ignores i. The list and the strings go to third,
     * fourth and fifth, while the two callbacks fill first and second.
     */
    public DispatchingComposableLambda(List list, String str, g8.k function1, g8.k function12, String str2, Map map, int i) {
        this.kind = 2;
        this.third = list;
        this.fourth = str;
        this.first = function1;
        this.second = function12;
        this.fifth = str2;
        this.sixth = map;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // In every case, a null second argument throws on getClass, and a non-Integer one throws
        // ClassCastException before any screen is called.
        switch (this.kind) {
            case 0:
                ((Integer) obj2).getClass();
                SearchScreenKt.SearchScreen((g8.k) this.first, (g8.k) this.second, (g8.k) this.third, (g8.k) this.fourth, (g8.k) this.fifth, (SearchViewModel) this.sixth, (g0.l) obj, r.H(3073));
                return S7.r.a;
            case 1:
                ((Integer) obj2).getClass();
                CommonUiKt.ChannelsScreen((String) this.first, (String) this.second, (g8.a_2) this.third, (String) this.fourth, (q_2) this.fifth, (ChannelsViewModel) this.sixth, (g0.l) obj, r.H(385));
                return S7.r.a;
            case 2:
                ((Integer) obj2).getClass();
                AppScreensKt.SeasonList((List) this.third, (String) this.fourth, (g8.k) this.first, (g8.k) this.second, (String) this.fifth, (Map) this.sixth, (g0.l) obj, r.H(1));
                return S7.r.a;
            case 3:
                ((Integer) obj2).getClass();
                Q_2.d((g8.a_2) this.first, (String) this.second, (String) this.third, (ContentItem) this.fourth, (w0.n_2) this.fifth, (ContentViewModel) this.sixth, (g0.l) obj, r.H(1));
                return S7.r.a;
            default:
                ((Integer) obj2).getClass();
                MediaTypeNavigationKt.MediaTypeNavigation((g8.a_2) this.first, (g8.a_2) this.second, (g8.a_2) this.third, (w0.n_2) this.fourth, (g8.a_2) this.fifth, (NavigationState) this.sixth, (g0.l) obj, r.H(1));
                return S7.r.a;
        }
    }
}
