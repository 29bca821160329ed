/*
 * Shows an integer amount in Jetpack Compose, chosen by variant: variant 0 draws it with
 * ComposeHelpers.NotificationBadge, and any other variant draws it as text. The text is the prefix
 * "¿Cobrar S/ ", then the amount, then "?". Both branches skip drawing when the low two bits of
 * the changed flags equal 2 and the composer reports skipping.
 */
package app.content;

import app.ui.ComposeHelpers;

import player.TextKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import units.ColorTokens;

import strings.ComposeHash;

import theme.ThemeColors;

public final class AmountLabelComposable implements Function2 {
    public final int variant;

    public final int amount;

    public AmountLabelComposable(int amount, int variant) {
        this.variant = variant;
        this.amount = amount;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The variant is fixed at construction, so one instance always draws the same way.
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) composerArg;
                Composer composerImpl;
                // The && short-circuits, so the cast to Composer only runs when the
                // flags say nothing changed.
                if ((((Number) changedArg).intValue() & 3) == 2 && (composerImpl = (Composer) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    float size = 20;
                    // The long value from ColorTokens.colorOf(10) goes to the badge as its third
                    // argument, after the size of 20.
                    long fontSize = ColorTokens.colorOf(10);
                    ComposeHelpers.NotificationBadge(amount, size, fontSize, null, composer, 432, 8);
                }
                return Unit.INSTANCE;
            }
            // Any variant other than 0 lands here, including negative values.
            default: {
                Composer composer = (Composer) composerArg;
                Composer composerImpl;
                if ((((Number) changedArg).intValue() & 3) == 2 && (composerImpl = (Composer) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // ComposeHash.buildText joins the prefix, the amount and the closing question
                    // mark into the text.
                    TextKt.Text(ComposeHash.buildText(new StringBuilder("¿Cobrar S/ "), amount, "?"), null, ThemeColors.Default, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 384, 0, 262138);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
