/*
 * Draws a home item card from a HomeItemModel, a click callback and a modifier. Variant 0 routes
 * to AppUiUtils.homeItemCard, while variant 1 and any other value route to
 * HomeItemComponentsKt.HomeItemCard. All branches pass the same three values and the same flags.
 */
package app.content;

import com.branodor.features.home.data.model.HomeItemModel;

import app.ui.util.AppUiUtils;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import modifier.UiModifier;

public final class HomeItemComposable implements Function2 {
    public final int variant;
    public final HomeItemModel homeItemModel;
    public final Function0 onClick;
    public final UiModifier modifier;

    /**
     * The defaults argument is accepted but not stored, so it never reaches the card calls.
     */
    public HomeItemComposable(HomeItemModel homeItemModel, Function0 onClick, UiModifier modifier, int defaults, int variant) {
        this.variant = variant;
        this.homeItemModel = homeItemModel;
        this.onClick = onClick;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int updateChangedFlags;
        Composer composer = (Composer) composerArg;
        switch (this.variant) {
            case 0:
                // The flags come from the constant 1, not from the constructor, so every call
                // passes the same value whatever the caller's changed bits were.
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                AppUiUtils.homeItemCard(homeItemModel, onClick, modifier, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                HomeItemComponentsKt.HomeItemCard(homeItemModel, onClick, modifier, composer, updateChangedFlags);
                return Unit.INSTANCE;
            // Variants other than 0 and 1 fall through here, and these behave exactly like variant
            // 1.
            default:
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                HomeItemComponentsKt.HomeItemCard(homeItemModel, onClick, modifier, composer, updateChangedFlags);
                return Unit.INSTANCE;
        }
    }
}
