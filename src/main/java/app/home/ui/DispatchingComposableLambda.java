/*
 * Wraps five different screen calls in one Function2 that takes a Composer and an Integer flags
 * value. A constructor fills six generic slots and a kind number. invoke switches on kind, casts
 * the slots back to the types that screen expects and calls it with the Composer and a fixed value
 * from r.H. Kinds 0, 1 and 3 come from the first constructor and kind 2 from the second; any other
 * kind reaches MediaTypeNavigation.
 */
package app.home.ui;

import androidx.compose.runtime.Composer;

import androidx.fragment.app.Q_2;
import androidx.lifecycle.ViewModel;

import app.common.CommonUiKt;
import app.content.model.ContentItem;
import app.content.viewmodel.ContentViewModel;
import app.livetv.ChannelsViewModel;
import app.mediatype.MediaTypeNavigationKt;
import app.navigation.NavigationState;
import app.search.SearchScreenKt;
import app.ui.helpers.AppScreensKt;

import g0.r;

import java.util.List;
import java.util.Map;

import androidx.compose.ui.Modifier;

public final class DispatchingComposableLambda implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;

    public DispatchingComposableLambda(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, ViewModel viewModel, int i, int i2) {
        // The slot types must match the casts that the chosen kind makes in invoke, or the first
        // call throws ClassCastException. For example, kind 1 needs two Strings, a Function0, a
        // String, a Modifier and a ChannelsViewModel, in that order.
        this.kind = i2;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.fifth = obj5;
        this.sixth = viewModel;
    }

    public DispatchingComposableLambda(List list, String str, kotlin.jvm.functions.Function1 function1, kotlin.jvm.functions.Function1 function12, String str2, Map map, int i) {
        // Always kind 2. The list, strings and map go into slots that invoke reads back in the
        // order third, fourth, first, second, fifth, sixth, so SeasonList receives its arguments
        // in the same order this constructor takes them.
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
        switch (this.kind) {
            case 0:
                ((Integer) obj2).getClass();
                SearchScreenKt.SearchScreen((kotlin.jvm.functions.Function1) this.first, (kotlin.jvm.functions.Function1) this.second, (kotlin.jvm.functions.Function1) this.third, (kotlin.jvm.functions.Function1) this.fourth, (kotlin.jvm.functions.Function1) this.fifth, (SearchViewModel) this.sixth, (Composer) obj, r.H(3073));
                return kotlin.Unit.INSTANCE;
            case 1:
                ((Integer) obj2).getClass();
                CommonUiKt.ChannelsScreen((String) this.first, (String) this.second, (kotlin.jvm.functions.Function0) this.third, (String) this.fourth, (Modifier) this.fifth, (ChannelsViewModel) this.sixth, (Composer) obj, r.H(385));
                return kotlin.Unit.INSTANCE;
            case 2:
                ((Integer) obj2).getClass();
                AppScreensKt.SeasonList((List) this.third, (String) this.fourth, (kotlin.jvm.functions.Function1) this.first, (kotlin.jvm.functions.Function1) this.second, (String) this.fifth, (Map) this.sixth, (Composer) obj, r.H(1));
                return kotlin.Unit.INSTANCE;
            case 3:
                ((Integer) obj2).getClass();
                Q_2.d((kotlin.jvm.functions.Function0) this.first, (String) this.second, (String) this.third, (ContentItem) this.fourth, (Modifier) this.fifth, (ContentViewModel) this.sixth, (Composer) obj, r.H(1));
                return kotlin.Unit.INSTANCE;
            // Reached by every kind other than 0 to 3, including negative ones.
            default:
                ((Integer) obj2).getClass();
                MediaTypeNavigationKt.MediaTypeNavigation((kotlin.jvm.functions.Function0) this.first, (kotlin.jvm.functions.Function0) this.second, (kotlin.jvm.functions.Function0) this.third, (Modifier) this.fourth, (kotlin.jvm.functions.Function0) this.fifth, (NavigationState) this.sixth, (Composer) obj, r.H(1));
                return kotlin.Unit.INSTANCE;
        }
    }
}
