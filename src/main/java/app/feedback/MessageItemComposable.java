/*
 * Renders one row of a lazy message list. Given the item scope, an index, the composer and change
 * flags, it fetches messages[index] and remembers a click callback built from that text and the
 * shared state. It then passes both, with fixed sizing, to W4_2.b. Both variants run the same
 * steps and differ only in their outer group key and the SeriesLambda variant, 2 or 3, so a change
 * must be made in both branches.
 */
package app.feedback;

import player.W4_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import java.util.List;

import offline.series.SeriesLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.lazy.LazyItemScope;
import kotlin.jvm.functions.Function0;

public final class MessageItemComposable implements kotlin.jvm.functions.Function4 {

    public final List messages;
    public final MutableState state;
    public final int variant;

    public MessageItemComposable(List list, MutableState mutableState, int variant) {
        this.variant = variant;
        this.messages = list;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int dirty;
        switch (this.variant) {
            case 0:
                LazyItemScope itemScope = (LazyItemScope) obj;
                int intValue = ((Number) obj2).intValue();
                Composer composer = (Composer) obj3;
                int intValue2 = ((Number) obj4).intValue();
                // Bits under mask 6 describe the scope argument; when the caller left them 0, the
                // composer is asked, giving 4 for changed and 2 for unchanged.
                if ((intValue2 & 6) == 0) {
                    dirty = (((Composer) composer).changed(itemScope) ? 4 : 2) | intValue2;
                } else {
                    dirty = intValue2;
                }
                // Mask 48 does the same for the index, with 32 for changed and 16 for unchanged.
                if ((intValue2 & 48) == 0) {
                    dirty |= ((Composer) composer).changed(intValue) ? 32 : 16;
                }
                // Skipping is possible only when the masked bits equal 146. Example: incoming
                // flags 146 already set both fields (146 & 6 = 2, 146 & 48 = 16), so dirty stays
                // 146 and false is passed. Flags 0 with both arguments unchanged give dirty 18,
                // which executes.
                if (!((Composer) composer).shouldExecute((dirty & 147) != 146, dirty & 1)) {
                    ((Composer) composer).skipToGroupEnd();
                } else {
                    // The index must lie within messages or get throws IndexOutOfBoundsException.
                    // Each startReplaceGroup below is closed by a matching endReplaceGroup on the
                    // same path, and the inner pair keyed -1633490746 wraps only the remembered
                    // callback.
                    String str = (String) this.messages.get(intValue);
                    ((Composer) composer).startReplaceGroup(556911241);
                    long fontSize = b0.a_2.x(22);
                    float dp = 6;
                    Modifier clipped = A0.j_2.b(w0.n_2.p, L.f_2.a(dp));
                    ((Composer) composer).startReplaceGroup(-1633490746);
                    boolean changed = ((Composer) composer).changed(str);
                    Object rememberedValue = ((Composer) composer).rememberedValue();
                    // A new SeriesLambda is built only when str differs from the last pass or the
                    // slot holds Composer.Companion.getEmpty(); otherwise the stored one is reused.
                    if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new SeriesLambda(str, this.state, 2);
                        ((Composer) composer).updateRememberedValue(rememberedValue);
                    }
                    Function0 function0 = (Function0) rememberedValue;
                    ((Composer) composer).endReplaceGroup();
                    // The remembered callback goes into x.z_2.m with the clipped modifier, and
                    // that result is passed with the same 6 to D.e_2.y before reaching W4_2.b.
                    W4_2.b(str, D.e_2.y(x.z_2.m(clipped, false, null, function0, 15), dp), 0L, fontSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262124);
                    ((Composer) composer).endReplaceGroup();
                }
                return kotlin.Unit.INSTANCE;
            default:
                LazyItemScope itemScope2 = (LazyItemScope) obj;
                int intValue3 = ((Number) obj2).intValue();
                Composer composer2 = (Composer) obj3;
                int intValue4 = ((Number) obj4).intValue();
                if ((intValue4 & 6) == 0) {
                    dirty = (((Composer) composer2).changed(itemScope2) ? 4 : 2) | intValue4;
                } else {
                    dirty = intValue4;
                }
                if ((intValue4 & 48) == 0) {
                    dirty |= ((Composer) composer2).changed(intValue3) ? 32 : 16;
                }
                if (!((Composer) composer2).shouldExecute((dirty & 147) != 146, dirty & 1)) {
                    ((Composer) composer2).skipToGroupEnd();
                    // This branch returns right after skipToGroupEnd, while variant 0 falls
                    // through to its final return; both yield Unit.
                    return kotlin.Unit.INSTANCE;
                }
                String str2 = (String) this.messages.get(intValue3);
                ((Composer) composer2).startReplaceGroup(-1871979098);
                long fontSize2 = b0.a_2.x(22);
                float dp2 = 6;
                Modifier clipped2 = A0.j_2.b(w0.n_2.p, L.f_2.a(dp2));
                ((Composer) composer2).startReplaceGroup(-1633490746);
                boolean changed2 = ((Composer) composer2).changed(str2);
                Object rememberedValue2 = ((Composer) composer2).rememberedValue();
                // Same remember rule as variant 0, but the callback is built with SeriesLambda
                // variant 3.
                if (changed2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                    rememberedValue2 = new SeriesLambda(str2, this.state, 3);
                    ((Composer) composer2).updateRememberedValue(rememberedValue2);
                }
                Function0 function02 = (Function0) rememberedValue2;
                ((Composer) composer2).endReplaceGroup();
                W4_2.b(str2, D.e_2.y(x.z_2.m(clipped2, false, null, function02, 15), dp2), 0L, fontSize2, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 24576, 0, 262124);
                ((Composer) composer2).endReplaceGroup();
                return kotlin.Unit.INSTANCE;
        }
    }
}
