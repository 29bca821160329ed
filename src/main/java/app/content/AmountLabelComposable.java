package app.content;

import app.ui.ComposeHelpers;

import player.TextKt;

import runtime.state.ComposeContext;
import runtime.state.ComposeContextImpl;

import function.Lambda2;

import base.UnitValue;

import units.ColorTokens;

import strings.ComposeHash;

import theme.ThemeColors;

public final class AmountLabelComposable implements Lambda2 {
    public final int variant;

    public final int amount;

    /**
     * The parameter order is amount, then variant, which is the reverse of the field order.
     * Swapping them silently picks the wrong branch.
     */
    public AmountLabelComposable(int amount, int variant) {
        this.variant = variant;
        this.amount = amount;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Variant 0 shows amount in a badge of size 20. Any other variant shows it inside a text
        // prompt.
        switch (this.variant) {
            case 0: {
                ComposeContext composer = (ComposeContext) composerArg;
                ComposeContextImpl composerImpl;
                // The && short-circuits, so the cast to ComposeContextImpl only runs when the
                // flags say nothing changed.
                if ((((Number) changedArg).intValue() & 3) == 2 && (composerImpl = (ComposeContextImpl) composer).skipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    float size = 20;
                    long fontSize = ColorTokens.colorOf(10);
                    ComposeHelpers.NotificationBadge(amount, size, fontSize, null, composer, 432, 8);
                }
                return UnitValue.INSTANCE;
            }
            default: {
                ComposeContext composer = (ComposeContext) composerArg;
                ComposeContextImpl composerImpl;
                if ((((Number) changedArg).intValue() & 3) == 2 && (composerImpl = (ComposeContextImpl) composer).skipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    TextKt.Text(ComposeHash.buildText(new StringBuilder("¿Cobrar S/ "), amount, "?"), null, ThemeColors.Default, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 384, 0, 262138);
                }
                return UnitValue.INSTANCE;
            }
        }
    }
}
