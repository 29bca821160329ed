package app.content;

import com.branodor.features.home.data.model.HomeItemModel;

import app.ui.util.AppUiUtils;

import base.UnitValue;

import runtime.state.ComposeContext;
import runtime.state.ComposeSupport;

import function.Lambda0;
import function.Lambda2;

import modifier.UiModifier;

/**
 * Variant 0 renders through AppUiUtils.homeItemCard. Every other variant renders through
 * HomeItemComponents.HomeItemCard with the same arguments.
 */
public final class HomeItemComposable implements Lambda2 {
    public final int variant;
    public final HomeItemModel homeItemModel;
    public final Lambda0 onClick;
    public final UiModifier modifier;

    public HomeItemComposable(HomeItemModel homeItemModel, Lambda0 onClick, UiModifier modifier, int defaults, int variant) {
        this.variant = variant;
        this.homeItemModel = homeItemModel;
        this.onClick = onClick;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int updateChangedFlags;
        ComposeContext composer = (ComposeContext) composerArg;
        switch (this.variant) {
            case 0:
                // The changed flags are rebuilt from the constant 1 rather than from changedArg,
                // so the callee gets the same flags on every recomposition.
                updateChangedFlags = ComposeSupport.updateChangedFlags(1);
                AppUiUtils.homeItemCard(homeItemModel, onClick, modifier, composer, updateChangedFlags);
                return UnitValue.INSTANCE;
            case 1:
                updateChangedFlags = ComposeSupport.updateChangedFlags(1);
                HomeItemComponents.HomeItemCard(homeItemModel, onClick, modifier, composer, updateChangedFlags);
                return UnitValue.INSTANCE;
            default:
                updateChangedFlags = ComposeSupport.updateChangedFlags(1);
                HomeItemComponents.HomeItemCard(homeItemModel, onClick, modifier, composer, updateChangedFlags);
                return UnitValue.INSTANCE;
        }
    }
}
