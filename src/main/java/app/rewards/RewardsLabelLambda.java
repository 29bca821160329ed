/*
 * Shared composable body for six fixed pieces of the rewards UI, one static instance per id. Ids
 * 0, 1, 4 and 5 draw a text through W4_2.b with fixed style arguments; ids 2 and 3 draw the same
 * auto-mirrored back arrow with the description "Atrás" through h1_2.a. Every branch first checks
 * whether it may skip, so a composition that can skip draws nothing. The singleton holder classes
 * wrap these instances in q0.d_2.
 */
package app.rewards;

import player.W4_2;
import player.h1_2;

import androidx.compose.runtime.Composer;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;

public final class RewardsLabelLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Ids 0 to 5 map to these six instances in order; any id above 4 falls to the default branch,
     * which draws the notice text.
     */
    public static final RewardsLabelLambda rewardsTitle = new RewardsLabelLambda(0);
    public static final RewardsLabelLambda pointsLabel = new RewardsLabelLambda(1);
    public static final RewardsLabelLambda backButton = new RewardsLabelLambda(2);
    public static final RewardsLabelLambda backButtonAlt = new RewardsLabelLambda(3);
    public static final RewardsLabelLambda payButton = new RewardsLabelLambda(4);
    public static final RewardsLabelLambda noticeText = new RewardsLabelLambda(5);
    /**
     * Fixed at construction; selects the branch of invoke.
     */
    public final int $id;

    public RewardsLabelLambda(int ordinal) {
        this.$id = ordinal;
    }

    // Each instance renders one fixed label or icon, selected by $id.
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.$id) {
            case 0: {
                Composer composer = (Composer) composerArg;
                // The skip test repeated in every branch: changed flags whose low two bits equal
                // 2, with the composer skipping, end the group without drawing.
                if ((((Number) changedArg).intValue() & 3) == 2) {
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return kotlin.Unit.INSTANCE;
                    }
                }

                // Unlike the points and pay labels, this title passes 0L where they pass
                // b0.a_2.x(18), and l1.k.u where they pass l1.k.t.
                W4_2.b("\ud83c\udf81 Nuevo: Acme Recompensas", null, D0.v_2.d, 0L, l1.k.u, 0L, null, 0L,
                        0, false, 0, 0, null, composer, 1573254, 0, 262074);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2) {
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return kotlin.Unit.INSTANCE;
                    }
                }

                // The points and pay labels share the same style arguments and flag constants,
                // differing only in text.
                W4_2.b("\u2b50 Mis puntos", null, D0.v_2.d, b0.a_2.x(18), l1.k.t, 0L, null, 0L, 0, false, 0, 0,
                        null, composer, 1597830, 0, 262058);
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2) {
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return kotlin.Unit.INSTANCE;
                    }
                }

                // Ids 2 and 3 draw an identical back icon; backButton and backButtonAlt are
                // separate instances wrapped under different keys in the holder classes.
                h1_2.a(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), "Atr\u00e1s", null, D0.v_2.d, composer, 3120, 4);
                return kotlin.Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2) {
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return kotlin.Unit.INSTANCE;
                    }
                }

                h1_2.a(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), "Atr\u00e1s", null, D0.v_2.d, composer, 3120, 4);
                return kotlin.Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2) {
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return kotlin.Unit.INSTANCE;
                    }
                }

                W4_2.b("\ud83d\udcb3 Pagar / renovar", null, D0.v_2.d, b0.a_2.x(18), l1.k.t, 0L, null, 0L, 0,
                        false, 0, 0, null, composer, 1597830, 0, 262058);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2) {
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return kotlin.Unit.INSTANCE;
                    }
                }

                // The default covers id 5, the noticeText instance, drawn in the muted screen
                // color with b0.a_2.x(14) rather than 18.
                W4_2.b("Tu cuenta no se paga desde aqu\u00ed. Si tienes dudas, escr\u00edbenos.", null, RewardsScreenKt.getColorMuted(),
                        b0.a_2.x(14), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24966, 0, 262122);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
