package app.feedback;

import player.W4_2;

import g0.I_2;
import runtime.state.a0;

import java.util.List;

import offline.series.SeriesLambda;

/**
 * Item content for a list of message strings. Variant 0 and every other value run the same steps;
 * they differ only in the group key and the tag passed to SeriesLambda (2 or 3).
 */
public final class MessageItemComposable implements g8.p_2 {

    public final List messages;
    public final a0 state;
    public final int variant;

    public MessageItemComposable(List list, a0 mutableState, int variant) {
        this.variant = variant;
        this.messages = list;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int dirty;
        switch (this.variant) {
            case 0:
                F.c_2 itemScope = (F.c_2) obj;
                int intValue = ((Number) obj2).intValue();
                g0.l composer = (g0.l) obj3;
                int intValue2 = ((Number) obj4).intValue();
                // Bits 6 describe the item scope argument; when the caller left them zero they are
                // filled here with 4 or 2. Bits 48 do the same for the index, with 32 or 16.
                if ((intValue2 & 6) == 0) {
                    dirty = (((I_2) composer).f(itemScope) ? 4 : 2) | intValue2;
                } else {
                    dirty = intValue2;
                }
                if ((intValue2 & 48) == 0) {
                    dirty |= ((I_2) composer).d(intValue) ? 32 : 16;
                }
                // 147 is 1|2|16|128 and 146 is 2|16|128, so the second argument is false only when
                // bits 2, 16 and 128 are set and bit 1 is clear.
                if (!((I_2) composer).S(dirty & 1, (dirty & 147) != 146)) {
                    ((I_2) composer).V();
                } else {
                    // intValue must be a valid index into messages; List.get throws
                    // IndexOutOfBoundsException otherwise.
                    String str = (String) this.messages.get(intValue);
                    ((I_2) composer).b0(556911241);
                    long fontSize = b0.a_2.x(22);
                    // The clip shape and D.e_2.y both take this one value.
                    float dp = 6;
                    w0.q_2 clipped = A0.j_2.b(w0.n_2.p, L.f_2.a(dp));
                    ((I_2) composer).b0(-1633490746);
                    boolean changed = ((I_2) composer).f(str);
                    Object rememberedValue = ((I_2) composer).P();
                    // A new SeriesLambda is built only when str differs from the last pass or the
                    // slot holds g0.k.a; otherwise the stored one is reused.
                    if (changed || rememberedValue == g0.k.a) {
                        rememberedValue = new SeriesLambda(str, this.state, 2);
                        ((I_2) composer).m0(rememberedValue);
                    }
                    g8.a_2 function0 = (g8.a_2) rememberedValue;
                    ((I_2) composer).p(false);
                    W4_2.b(str, D.e_2.y(x.z_2.m(clipped, false, null, function0, 15), dp), 0L, fontSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262124);
                    ((I_2) composer).p(false);
                }
                return S7.r.a;
            default:
                // Same steps as case 0, but with its own group key and tag 3, and it returns early
                // instead of falling through.
                F.c_2 itemScope2 = (F.c_2) obj;
                int intValue3 = ((Number) obj2).intValue();
                g0.l composer2 = (g0.l) obj3;
                int intValue4 = ((Number) obj4).intValue();
                if ((intValue4 & 6) == 0) {
                    dirty = (((I_2) composer2).f(itemScope2) ? 4 : 2) | intValue4;
                } else {
                    dirty = intValue4;
                }
                if ((intValue4 & 48) == 0) {
                    dirty |= ((I_2) composer2).d(intValue3) ? 32 : 16;
                }
                if (!((I_2) composer2).S(dirty & 1, (dirty & 147) != 146)) {
                    ((I_2) composer2).V();
                    return S7.r.a;
                }
                String str2 = (String) this.messages.get(intValue3);
                ((I_2) composer2).b0(-1871979098);
                long fontSize2 = b0.a_2.x(22);
                float dp2 = 6;
                w0.q_2 clipped2 = A0.j_2.b(w0.n_2.p, L.f_2.a(dp2));
                ((I_2) composer2).b0(-1633490746);
                boolean changed2 = ((I_2) composer2).f(str2);
                Object rememberedValue2 = ((I_2) composer2).P();
                if (changed2 || rememberedValue2 == g0.k.a) {
                    rememberedValue2 = new SeriesLambda(str2, this.state, 3);
                    ((I_2) composer2).m0(rememberedValue2);
                }
                g8.a_2 function02 = (g8.a_2) rememberedValue2;
                ((I_2) composer2).p(false);
                W4_2.b(str2, D.e_2.y(x.z_2.m(clipped2, false, null, function02, 15), dp2), 0L, fontSize2, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 24576, 0, 262124);
                ((I_2) composer2).p(false);
                return S7.r.a;
        }
    }
}
