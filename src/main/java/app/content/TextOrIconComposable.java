/*
 * Both branches skip the group when the low two bits of the changed flags equal 2 and the composer
 * reports skipping. Otherwise the text branch passes the string to W4_2.b, and the icon branch
 * passes the vector to h1_2.a. In both calls the long field fills the argument position that
 * NavBarIconComposable fills with ThemeColors.Default.
 */
package app.content;

import kotlin.jvm.functions.Function2;

import player.W4_2;
import player.h1_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;

import b0.a_2;

/**
 * Variant 0 treats content as a String and shows it as text. Any other variant treats content as
 * an ImageVector. A mismatched content type fails at the cast.
 */
public final class TextOrIconComposable implements Function2 {
    public final int variant;
    public final Object content;
    /**
     * Passed to both drawing calls unchanged. It is never read as a time span anywhere else in the
     * code.
     */
    public final long duration;

    public TextOrIconComposable(int variant, long duration, Object content) {
        this.variant = variant;
        this.content = content;
        this.duration = duration;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) composerArg;
                // Drawing is skipped only when the low bits equal 2 and the composer also agrees
                // to skip.
                if ((((Number) changedArg).intValue() & 3) == 2) {
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return unit;
                    }
                }
                W4_2.b((String) this.content, null, this.duration, a_2.x(15), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122);
                return unit;
            }
            default: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2) {
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return unit;
                    }
                }
                ImageVector appIcon = (ImageVector) this.content;
                // The content description is null here, whereas the navigation icons pass a text
                // description.
                h1_2.a(appIcon, null, null, this.duration, composer, 48, 4);
                return unit;
            }
        }
    }
}
