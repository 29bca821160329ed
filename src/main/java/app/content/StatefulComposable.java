/*
 * Forwards a two-argument Compose callback to one of ten composable screens or layouts, chosen by
 * variant. Up to four untyped slots and an int are cast to what each target expects. The number
 * field has three roles. In variants 1, 2, 3, 4, 6 and 7 it is changed-flag bits. In variants 0
 * and 8 it is a trailing defaults argument, with constant flags. In variants 5 and 9 it is a plain
 * argument. Most constructors fix the variant and store values under slot names that do not follow
 * their parameter order, so the slot a value lands in decides which target argument it becomes.
 */
package app.content;

import pager.Scroller;
import pager.Holder;
import pager.Defaults;
import pager.DefaultsHolder;
import pager.PagerKt;

import navigation.NavigationController;
import navigation.NavRoute;

import com.branodor.features.home.data.model.HomeItemModel;

import player.ScaffoldState;
import player.ItemKeyListener;
import player.PlayerState;
import player.ContentBarKt;
import player.ContentBarConfig;
import player.ContentBarState;
import player.SplitLayoutKt;

import scaffold.PlayerScaffoldKt;

import insets.Insets;

import modifier.UiModifier;
import modifier.ContentSlot;

import vector.AppIcon;

import item.ItemPage;

import pin.PinScreen;
import pin.PinViewModel;

import app.player2.Assertions;
import app.player.ui2.ZapScreensKt;

import androidx.compose.runtime.internal.ComposableLambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class StatefulComposable implements Function2 {
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int number;

    /**
     * The caller picks the variant. Parameters come in the order number, variant, then the four
     * slots.
     */
    public StatefulComposable(int number, int variant, Object first, Object second, Object third, Object fourth) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.number = number;
    }

    /**
     * Fixes variant 5. The number becomes ItemPage's third argument, and defaults is not stored.
     */
    public StatefulComposable(AppIcon first, String third, int number, Function0 second, ContentSlot fourth, int defaults) {
        this.variant = 5;
        this.first = first;
        this.third = third;
        this.number = number;
        this.second = second;
        this.fourth = fourth;
    }

    /**
     * Fixes variant 6. The route goes in third and the view model in fourth, matching PinRoute's
     * argument order.
     */
    public StatefulComposable(NavigationController first, NavRoute third, Function0 second, PinViewModel fourth, int number) {
        this.variant = 6;
        this.first = first;
        this.third = third;
        this.second = second;
        this.fourth = fourth;
        this.number = number;
    }

    /**
     * Fixes variant 4, which hands the top bar and content lambdas to PlayerScaffold.
     */
    public StatefulComposable(ScaffoldState first, ComposableLambda second, PlayerState third, ComposableLambda fourth, int number) {
        this.variant = 4;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.number = number;
    }

    /**
     * Fixes variant 2. The Function0 is stored in second but passed to SplitLayout as its first
     * argument.
     */
    public StatefulComposable(Function0 second, ContentSlot first, Insets third, ComposableLambda fourth, int number) {
        this.variant = 2;
        this.second = second;
        this.first = first;
        this.third = third;
        this.fourth = fourth;
        this.number = number;
    }

    /**
     * The caller picks the variant, and defaults is not stored.
     */
    public StatefulComposable(Object first, Object second, UiModifier third, Object fourth, int defaults, int number, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.number = number;
    }

    /**
     * Fixes variant 9. No case 9 exists, so these values reach the default branch.
     */
    public StatefulComposable(List first, int number, String third, Function1 fourth, Function0 second, int defaults) {
        this.variant = 9;
        this.first = first;
        this.number = number;
        this.third = third;
        this.fourth = fourth;
        this.second = second;
    }

    /**
     * Fixes variant 1. The modifier goes in third and is passed to Pager first.
     */
    public StatefulComposable(UiModifier third, Holder first, Scroller second, ComposableLambda fourth, int number) {
        this.variant = 1;
        DefaultsHolder defaultsHolder = Defaults.instance;
        this.third = third;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
        this.number = number;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int number = this.number;
        Object third = this.third;
        Object second = this.second;
        Object fourth = this.fourth;
        Unit unit = Unit.INSTANCE;
        Object first = this.first;
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) composerArg;
                // Flags are the constant updateChangedFlags(1). The number is passed last, as the
                // defaults argument.
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                Float f = (Float) fourth;
                int defaults = this.number;
                android.support.v4.media.session.b_2.b((HomeItemModel) first, (Function0) second, (UiModifier) third, f, composer, flags, defaults);
                return unit;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                // OR-ing in 1 sets bit 0 before the update. For example, number 4 becomes 5.
                int flags = RecomposeScopeImplKt.updateChangedFlags(number | 1);
                UiModifier modifier = (UiModifier) third;
                Holder holder = (Holder) first;
                DefaultsHolder defaultsHolder = Defaults.instance;
                ComposableLambda content = (ComposableLambda) fourth;
                PagerKt.Pager(modifier, holder, (Scroller) second, content, composer, flags);
                return unit;
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                int flags = RecomposeScopeImplKt.updateChangedFlags(number | 1);
                ComposableLambda content = (ComposableLambda) fourth;
                // SplitLayout receives second before first, reversing the slot order.
                SplitLayoutKt.SplitLayout((Function0) second, (ContentSlot) first, (Insets) third, content, composer, flags);
                return unit;
            }
            case 3: {
                Composer composer = (Composer) composerArg;
                int flags = RecomposeScopeImplKt.updateChangedFlags(number | 1);
                ComposableLambda content = (ComposableLambda) fourth;
                ContentBarKt.ContentBar((ItemKeyListener) first, (ContentBarConfig) second, (ContentBarState) third, content, composer, flags);
                return unit;
            }
            case 4: {
                Composer composer = (Composer) composerArg;
                int flags = RecomposeScopeImplKt.updateChangedFlags(number | 1);
                ComposableLambda topBar = (ComposableLambda) second;
                ComposableLambda content = (ComposableLambda) fourth;
                PlayerScaffoldKt.PlayerScaffold((ScaffoldState) first, topBar, (PlayerState) third, content, composer, flags);
                return unit;
            }
            case 5: {
                Composer composer = (Composer) composerArg;
                // The flags are the constant updateChangedFlags(49), not taken from number,
                // because here number is ItemPage's third argument.
                int flags = RecomposeScopeImplKt.updateChangedFlags(49);
                AppIcon appIcon = (AppIcon) first;
                String title = (String) third;
                Function0 onClick = (Function0) second;
                ContentSlot slot = (ContentSlot) fourth;
                ItemPage.ItemPage(appIcon, title, this.number, onClick, slot, composer, flags);
                return unit;
            }
            case 6: {
                Composer composer = (Composer) composerArg;
                int flags = RecomposeScopeImplKt.updateChangedFlags(number | 1);
                Function0 onBack = (Function0) second;
                PinViewModel viewModel = (PinViewModel) fourth;
                PinScreen.PinRoute((NavigationController) first, (NavRoute) third, onBack, viewModel, composer, flags);
                return unit;
            }
            case 7: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // Bit 0 is OR-ed after the update, not into number before it.
                int flags = RecomposeScopeImplKt.updateChangedFlags(number) | 1;
                ((ComposableLambda) first).invoke(this.second, this.third, this.fourth, composer, flags);
                return unit;
            }
            case 8: {
                Composer composer = (Composer) composerArg;
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                String label = (String) fourth;
                int defaults = this.number;
                // first must be an Integer. It is passed boxed, and number again serves as the
                // trailing defaults argument.
                ZapScreensKt.SectionTile((Integer) first, (String) second, (UiModifier) third, label, composer, flags, defaults);
                return unit;
            }
            // Variant 9 and any other unmatched value end here, passing the list, number and label
            // to Assertions.assertEntries.
            default: {
                Composer composer = (Composer) composerArg;
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                Function1 onSelect = (Function1) fourth;
                Function0 onDismiss = (Function0) second;
                Assertions.assertEntries((List) first, this.number, (String) third, onSelect, onDismiss, composer, flags);
                return unit;
            }
        }
    }
}
