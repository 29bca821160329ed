/*
 * Adapts a two-argument Compose callback (composer, changed flags) to one of sixteen composable
 * calls, chosen by variant. The untyped first and second fields are cast to whatever that call
 * expects, so a wrong pairing of variant and arguments fails with ClassCastException at invoke.
 * The number field is mostly changed-flag bits, turned into flags by
 * RecomposeScopeImplKt.updateChangedFlags. Other branches pass it as a plain argument, and case 3
 * ignores it as flags entirely. Instances are immutable once built.
 */
package app.content;

import slothost.SlotHost;
import slotcontent.SlotContent;
import common.CommonUi;
import layoutslot.LayoutSlot;
import contenthost.ContentHost;
import playback.PlaybackSection;
import typography.ChipIcon;
import typography.TextSpan;
import app.common.SharedUtils;
import column.ColumnSlot;
import download.DownloadStatus;

import player.TextKt;
import player.SliderKt;
import player.SliderState;
import player.HomeRowCardHolder;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ProvidedValue;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import modifier.UiModifier;
import modifier.ContentSlot;

import androidx.compose.runtime.internal.ComposableLambda;

import app.rewards.RewardsScreenKt;

import com.branodor.core.network.api.dto.recompensas.RecompensasEstadoDto;

import java.util.List;

public final class GenericComposable implements Function2 {
    public final int variant;
    public final Object first;
    public final int number;
    public final Object second;

    /**
     * Fixes variant 3. It is the only branch that reads the incoming changed flags to decide
     * whether to draw or skip.
     */
    public GenericComposable(int number, SlotContent first, Object second) {
        this.variant = 3;
        this.first = first;
        this.number = number;
        this.second = second;
    }

    /**
     * The defaults argument is accepted but not stored.
     */
    public GenericComposable(SlotContent slotContent, int number, Object second, int defaults, int variant) {
        this.variant = variant;
        this.first = slotContent;
        this.number = number;
        this.second = second;
    }

    /**
     * Fixes variant 7, which passes the slider state and modifier to SliderKt.Slider.
     */
    public GenericComposable(SliderState first, UiModifier second, int number) {
        this.variant = 7;
        ComposableLambda cached = HomeRowCardHolder.cachedLambda;
        this.first = first;
        this.second = second;
        this.number = number;
    }

    public GenericComposable(Object first, Object second, int number, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.number = number;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        Object second = this.second;
        Object first = this.first;
        int number = this.number;
        int variant = this.variant;
        Composer composer = (Composer) composerArg;
        // This cast runs for every variant, so a changed argument that is not an Integer throws
        // before any branch is chosen.
        Integer changed = (Integer) changedArg;
        switch (variant) {
            case 0:
                // OR-ing in 1 always sets bit 0 before the flags are updated. For example, number
                // 6 becomes 7.
                CommonUi.Label((String) first, (ContentSlot) second, composer, RecomposeScopeImplKt.updateChangedFlags(number | 1));
                return unit;
            // Cases 1, 2 and 4 pass the constant updateChangedFlags(1). The number field is
            // forwarded as the first content argument instead of being used as flags.
            case 1:
                ((ContentHost) first).Content(number, second, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            case 2:
                ((SlotHost) first).Content(number, second, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            case 3: {
                int intValue = changed;
                // A low-bit pair of 2 means no inputs changed. For example, changed 6 (binary 110)
                // gives 2, so changedSinceLast is false and forced is 0. The composer can then
                // skip the group.
                boolean changedSinceLast = (intValue & 3) != 2;
                int forced = intValue & 1;
                Composer composerImpl = (Composer) composer;
                // When the composer agrees to run, the content gets flags of 0. Otherwise the
                // whole group is skipped.
                if (composerImpl.shouldExecute(changedSinceLast, forced)) {
                    ((SlotContent) first).Content(number, second, composer, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 4:
                ((LayoutSlot) first).Content(number, second, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            case 5:
                changed.intValue();
                PlaybackSection.PlaybackChips((ChipIcon) first, (List) second, composer, RecomposeScopeImplKt.updateChangedFlags(number | 1));
                return unit;
            case 6:
                SharedUtils.renderIconButton((Function0) first, (UiModifier) second, composer, RecomposeScopeImplKt.updateChangedFlags(number | 1));
                return unit;
            case 7: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(number | 1);
                UiModifier modifier = (UiModifier) second;
                ComposableLambda cached = HomeRowCardHolder.cachedLambda;
                SliderKt.Slider((SliderState) first, modifier, composer, flags);
                return unit;
            }
            case 8:
                TextKt.TextContent((TextSpan) first, (Function2) second, composer, RecomposeScopeImplKt.updateChangedFlags(number | 1));
                return unit;
            case 9:
                changed.intValue();
                androidx.compose.runtime.CompositionLocalKt.CompositionLocalProvider((ProvidedValue) first, (Function2) second, composer, RecomposeScopeImplKt.updateChangedFlags(number | 1));
                return unit;
            case 10:
                changed.intValue();
                androidx.compose.runtime.CompositionLocalKt.CompositionLocalProvider((ProvidedValue[]) first, (Function2) second, composer, RecomposeScopeImplKt.updateChangedFlags(number | 1));
                return unit;
            case 11:
                RewardsScreenKt.PointsConversionInfo((RecompensasEstadoDto) first, (Integer) second, composer, RecomposeScopeImplKt.updateChangedFlags(number | 1));
                return unit;
            case 12:
                RewardsScreenKt.SectionCard((String) first, (ComposableLambda) second, composer, RecomposeScopeImplKt.updateChangedFlags(number | 1));
                return unit;
            // Here bit 0 is OR-ed after the update, not into number before it. StatefulComposable
            // variant 7 follows the same order.
            case 13:
                changed.intValue();
                ((ComposableLambda) first).invoke(second, composer, RecomposeScopeImplKt.updateChangedFlags(number) | 1);
                return unit;
            case 14:
                changed.intValue();
                ((ColumnSlot) first).Content(second, composer, RecomposeScopeImplKt.updateChangedFlags(number | 1));
                return unit;
            // Every variant above 14, or below 0, draws the download status through this call.
            default:
                changed.intValue();
                androidx.leanback.transition.c_2.a((DownloadStatus) first, (Function0) second, composer, RecomposeScopeImplKt.updateChangedFlags(number | 1));
                return unit;
        }
    }
}
