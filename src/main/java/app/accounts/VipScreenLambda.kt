/*
 * Supplies sixteen small composable content blocks through one Function3 class, whose integer
 * caseIndex picks the block that runs. Each call receives a receiver scope, the active Composer
 * and a changed-flags Int. It then either skips, or reads the shared MutableState holder and
 * passes labels, colors and layout values to the helpers it calls. The holder's value must be the
 * state type that the chosen case casts to, so caseIndex and holder have to be paired correctly
 * when an instance is created. Branches that change which calls are made are wrapped in keyed
 * replace groups, so switching outcomes swaps whole groups instead of mixing their slots.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.accounts

import android.net.Uri
import D.E0_2
import androidx.compose.foundation.layout.RowScope as H0_2
import D.I0_2
import D.K0_2
import D.z_2
import D0.C_2
import D0.v_2
import W0.g_2
import androidx.fragment.app.Q_2
import androidx.recyclerview.widget.d_2
import app.account.LoginState
import app.badge.ChipCount
import app.compose2.ComposeHelpers
import app.password.ResellerComposables
import app.password.ResellerScreensKt
import app.password.RevendedorState
import app.player.ui.PlayerState
import app.playlist.addto.PlaylistDetailState
import app.profile.edit.CreateEditProfileState
import app.profile.edit.ProfileScreens
import app.recovery.RecoveryUiState
import app.rewards.RewardsStateSetter
import player.W4_2
import player.d3_2
import player.f3_2
import player.h1_2
import player.i0_2
import player.j0_2
import ui.render.O_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.ui.H_2
import offline.downloads.OfflineMoviesState
import offline.series.OfflineSeriesState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check

/**
 * Holds no data beyond its two constructor values, so one instance can be invoked repeatedly as a
 * three-argument content lambda. stateHolder is the only data any case reads. caseIndex alone
 * decides the branch, and so it decides which type stateHolder.value must hold: for example, 5 and
 * 6 need a LoginState and 12 a RevendedorState. A mismatched pair throws a ClassCastException at
 * the first state.value cast in the cases that read it.
 */
class VipScreenLambda(
    val stateHolder: MutableState<Any?>,
    val caseIndex: Int
) : Function3<Any, Any, Any, Unit> {
    /**
     * p1 is the receiver scope, p2 must be a Composer and p3 a Number carrying the changed flags.
     * Each branch casts them itself, so a wrong argument type throws before any helper is called.
     */
    override fun invoke(p1: Any, p2: Any, p3: Any) {
        // Read once per call and reused as the base modifier argument in every case below,
        // including each node of the case 12 layout.
        val modifier = w0.n_2.p
        // Reading this holder's value during composition ties the running content to that value.
        // Writing a new state object to the holder therefore makes this block run again with the
        // new value.
        val state = stateHolder
        // Any caseIndex outside 0 to 14, negatives included, falls through to the final else
        // branch, which casts the value to PlayerState.
        when (caseIndex) {
            0 -> {
                val btn = p1 as H0_2
                val c: Composer = p2 as Composer
                // The body runs unless the bits of changed masked by 17 equal exactly 16 and the
                // composer reports skipping. For example, changed 16 gives 16 xor 16 = 0, so a
                // skipping composer jumps to the group end, while changed 17 gives 1 and always
                // runs the body. Every case opens with the same test.
                val changed = (p3 as Number).toInt()
                // Skip when the composer reports nothing changed
                if ((((changed and 17) xor 16) != 0) || !(c as Composer).skipping) {
                    // Every b0 key opens a group that the matching c.endReplaceGroup() closes before the
                    // branch ends. Each branch uses its own key, so the two outcomes never share a
                    // group.
                    if ((state.value as CrearVipState).isSubmitting) {
                        c as Composer
                        c.startReplaceGroup(1809239625)
                        // While isSubmitting is true, this d3_2.a call is the only content and no
                        // label is passed. Its first argument comes from K0_2.h(modifier, 20f),
                        // and its second from the composition local j0_2.a read through c.consume.
                        d3_2.a(K0_2.h(modifier, 20f), i0_2.b(c.consume(j0_2.a)), 2f, 0L, 0, 0f, c, 390, 56)
                        c.endReplaceGroup()
                    } else {
                        c as Composer
                        c.startReplaceGroup(1809496460)
                        // This label is fixed. isSubmitting is the only CrearVipState field this
                        // case reads, so username, pin and the other fields have no effect on this
                        // content.
                        W4_2.b("Crear cuenta VIP", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, c, 6, 0,
                            262142)
                        c.endReplaceGroup()
                    }
                } else {
                    (c as Composer).skipToGroupEnd()
                }
            }
            1 -> {
                val btn = p1 as H0_2
                val c: Composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((((changed and 17) xor 16) != 0) || !(c as Composer).skipping) {
                    // There is no replace group here, because the label choice below changes only
                    // a string and not which calls are made. H_2.y() supplies the first argument
                    // of h1_2.a, and K0_2.s(modifier, 8f) is passed to D.e_2.g.
                    h1_2.a(H_2.y(), null, null, 0L, c, 48, 12)
                    D.e_2.g(c, K0_2.s(modifier, 8f))
                    val totalSongs = (state.value as PlaylistDetailState).songs.size
                    val downloaded = (state.value as PlaylistDetailState).countDownloaded()
                    val buttonText = if (downloaded > 0) {
                        "Descargar todo ($downloaded/$totalSongs)"
                    } else {
                        "Descargar todo"
                    }
                    W4_2.b(buttonText, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, c, 0, 0, 262142)
                } else {
                    (c as Composer).skipToGroupEnd()
                }
            }
            2 -> {
                val btn = p1 as H0_2
                val c: Composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((((changed and 17) xor 16) != 0) || !(c as Composer).skipping) {
                    // Here the holder carries a nullable Uri rather than a state class, and only
                    // its presence matters: any non-null Uri selects the first label, and null
                    // selects the second.
                    val imageText = if ((state.value as Uri?) != null) {
                        "\u2705 Captura elegida (cambiar)"
                    } else {
                        "\uD83D\uDCF7 Elegir captura del Yape"
                    }
                    // The third argument is v_2.d here, where cases 0 and 3 pass 0L in that
                    // position.
                    W4_2.b(imageText, null, v_2.d, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, c, 384, 0, 262138)
                } else {
                    (c as Composer).skipToGroupEnd()
                }
            }
            3 -> {
                val btn = p1 as H0_2
                val c: Composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((((changed and 17) xor 16) != 0) || !(c as Composer).skipping) {
                    // The count is passed as its plain decimal text, so a count of 7 becomes "7";
                    // no cap or formatting is applied here.
                    val count = (state.value as ChipCount).count
                    W4_2.b(count.toString(), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, c, 0, 0, 262142)
                } else {
                    (c as Composer).skipToGroupEnd()
                }
            }
            4 -> {
                val btn = p1 as H0_2
                val c: Composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((((changed and 17) xor 16) != 0) || !(c as Composer).skipping) {
                    val languageList = ProfileScreens.languageOptions
                    // isLoading chooses between two keyed groups. The loading group calls only
                    // d3_2.a with K0_2.o(modifier, 22f); the other calls h1_2.a with the check
                    // icon, then D.e_2.g, then the label.
                    if ((state.value as CreateEditProfileState).isLoading) {
                        c as Composer
                        c.startReplaceGroup(31764480)
                        d3_2.a(K0_2.o(modifier, 22f), v_2.d, 2f, 0L, 0, 0f, c, 438, 56)
                        c.endReplaceGroup()
                    } else {
                        c as Composer
                        c.startReplaceGroup(31920162)
                        h1_2.a(Icons.Filled.Check, null, null, 0L, c, 48, 12)
                        D.e_2.g(c, K0_2.s(modifier, 8f))
                        // isEditMode chooses "Guardar cambios" when true and "Crear perfil" when
                        // false. It is read only when isLoading is false, so it has no effect
                        // while loading.
                        val buttonText = if ((state.value as CreateEditProfileState).isEditMode) {
                            "Guardar cambios"
                        } else {
                            "Crear perfil"
                        }
                        // l1.k.u fills the fifth argument, a slot the case 0 label leaves null.
                        W4_2.b(buttonText, null, 0L, 0L, l1.k.u, 0L, null, 0L, 0, false, 0, 0, null, c, 1572864, 0,
                            262078)
                        c.endReplaceGroup()
                    }
                } else {
                    (c as Composer).skipToGroupEnd()
                }
            }
            5 -> {
                val btn = p1 as H0_2
                val c: Composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((((changed and 17) xor 16) != 0) || !(c as Composer).skipping) {
                    // The label is replaced entirely while isLoading is true. Unlike case 0, the
                    // d3_2.a call here receives null as its first argument and v_2.d as its
                    // second.
                    if ((state.value as LoginState).isLoading) {
                        c as Composer
                        c.startReplaceGroup(824331939)
                        d3_2.a(null, v_2.d, 2f, 0L, 0, 0f, c, 432, 57)
                        c.endReplaceGroup()
                    } else {
                        c as Composer
                        c.startReplaceGroup(824334729)
                        W4_2.b("Iniciar sesión", null, 0L, b0.a_2.x(16), null, 0L, null, 0L, 0, false, 0, 0, null, c,
                            24582, 0, 262126)
                        c.endReplaceGroup()
                    }
                } else {
                    (c as Composer).skipToGroupEnd()
                }
            }
            6 -> {
                val btn = p1 as H0_2
                val c: Composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((((changed and 17) xor 16) != 0) || !(c as Composer).skipping) {
                    val fontSize = b0.a_2.x(16)
                    // serverDown only switches the color between v_2.b and v_2.d. The label stays
                    // "Modo Offline" either way, and isLoading is not read in this case.
                    val color = if ((state.value as LoginState).serverDown) {
                        v_2.b
                    } else {
                        v_2.d
                    }
                    W4_2.b("Modo Offline", null, color, fontSize, null, 0L, null, 0L, 0, false, 0, 0, null, c, 24582,
                        0, 262122)
                } else {
                    (c as Composer).skipToGroupEnd()
                }
            }
            7 -> {
                // Cases 7 to 10 receive a androidx.compose.foundation.lazy.grid.LazyGridItemScope as p1 instead of an H0_2, so they must only be
                // registered where that type is passed.
                val lazyItem = p1 as androidx.compose.foundation.lazy.grid.LazyGridItemScope
                val c: Composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((((changed and 17) xor 16) != 0) || !(c as Composer).skipping) {
                    // Cases 7 and 9 make this f3_2.g call before their header, while cases 8 and
                    // 10 go straight to the header.
                    f3_2.g(null, 0f, 0L, c, 0, 7)
                    // Only the size of the failed list is used. With 2 failed entries, d_2.g
                    // receives 2, "Fallidos (" and ")", and the list contents are never read.
                    Q_2.e(d_2.g((state.value as OfflineMoviesState).failed.size, "Fallidos (", ")"), null, c, 0)
                } else {
                    (c as Composer).skipToGroupEnd()
                }
            }
            8 -> {
                val lazyItem = p1 as androidx.compose.foundation.lazy.grid.LazyGridItemScope
                val c: Composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((((changed and 17) xor 16) != 0) || !(c as Composer).skipping) {
                    // Same pattern over the active list. An empty list still makes the call,
                    // passing 0 as the count.
                    val text = d_2.g((state.value as OfflineMoviesState).active.size, "En progreso (", ")")
                    Q_2.e(text, null, c, 0)
                } else {
                    (c as Composer).skipToGroupEnd()
                }
            }
            9 -> {
                val lazyItem = p1 as androidx.compose.foundation.lazy.grid.LazyGridItemScope
                val c: Composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((((changed and 17) xor 16) != 0) || !(c as Composer).skipping) {
                    f3_2.g(null, 0f, 0L, c, 0, 7)
                    // Series counterpart of case 7: the same count and affix values go to
                    // ComposeHelpers.sectionHeader instead of Q_2.e.
                    ComposeHelpers.sectionHeader(
                        d_2.g((state.value as OfflineSeriesState).failed.size, "Fallidos (", ")"),
                        null,
                        c,
                        0
                    )
                } else {
                    (c as Composer).skipToGroupEnd()
                }
            }
            10 -> {
                val lazyItem = p1 as androidx.compose.foundation.lazy.grid.LazyGridItemScope
                val c: Composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((((changed and 17) xor 16) != 0) || !(c as Composer).skipping) {
                    // Series counterpart of case 8, reading OfflineSeriesState.active.
                    val text = d_2.g((state.value as OfflineSeriesState).active.size, "En progreso (", ")")
                    ComposeHelpers.sectionHeader(text, null, c, 0)
                } else {
                    (c as Composer).skipToGroupEnd()
                }
            }
            11 -> {
                val btn = p1 as H0_2
                val c: Composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((((changed and 17) xor 16) != 0) || !(c as Composer).skipping) {
                    // The loading content repeats case 5's d3_2.a call exactly; only the replace
                    // group keys differ.
                    if ((state.value as RecoveryUiState).isLoading) {
                        c as Composer
                        c.startReplaceGroup(-1416695660)
                        d3_2.a(null, v_2.d, 2f, 0L, 0, 0f, c, 432, 57)
                        c.endReplaceGroup()
                    } else {
                        c as Composer
                        c.startReplaceGroup(-967805016)
                        // The font size comes from b0.a_2.x(16), the same value that cases 5 and 6
                        // pass.
                        val fontSize = b0.a_2.x(16)
                        W4_2.b("\uD83D\uDCAC Recuperar por WhatsApp", null, v_2.d, fontSize, null, 0L, null, 0L, 0,
                            false, 0, 0, null, c, 24966, 0, 262122)
                        c.endReplaceGroup()
                    }
                } else {
                    (c as Composer).skipToGroupEnd()
                }
            }
            12 -> {
                // Cases 12 and 13 receive an androidx.compose.foundation.lazy.LazyItemScope as p1.
                val lazyItem = p1 as androidx.compose.foundation.lazy.LazyItemScope
                val c: Composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((((changed and 17) xor 16) != 0) || !(c as Composer).skipping) {
                    // This one spacing value feeds the D.m_2.h arguments of the column and of both
                    // rows, so changing it affects all three.
                    val spacing = 10f
                    // Column holding two rows of credit cards
                    val columnLayout = z_2.a(D.m_2.h(spacing), w0.b_2.B, c, 6)
                    c as Composer
                    // The column group stays open across both rows. It is closed by the last of
                    // the three c.endNode() calls, so the open and close calls must stay balanced
                    // and in order.
                    val columnHash = c.compositeKeyHashCode.hashCode()
                    val columnCurrent = c.currentCompositionLocalMap
                    val columnMod = w0.a_2.c(c, modifier)
                    val factories = g_2.b
                    c.startReusableNode()
                    // On first composition a node is created from factories; on later passes the
                    // existing node is reused, so the same node receives the values written below.
                    if (c.inserting) c.createNode(factories) else c.useNode()
                    g0.r.F(c, g_2.f, columnLayout)
                    g0.r.F(c, g_2.e, columnCurrent)
                    g0.r.F(c, g_2.g, columnHash)
                    // The column passes g_2.h to g0.r.B, while both rows pass their hash and g_2.h
                    // together to u.a_2.q instead.
                    g0.r.B(c, g_2.h)
                    g0.r.F(c, g_2.d, columnMod)
                    val rowArrangement = D.m_2.h(spacing)
                    val rowAlignment = w0.b_2.y
                    val rowLayout = E0_2.a(rowArrangement, rowAlignment, c, 6)
                    val rowHash = c.compositeKeyHashCode.hashCode()
                    val rowCurrent = c.currentCompositionLocalMap
                    val rowMod = w0.a_2.c(c, modifier)
                    c.startReusableNode()
                    if (c.inserting) c.createNode(factories) else c.useNode()
                    g0.r.F(c, g_2.f, rowLayout)
                    g0.r.F(c, g_2.e, rowCurrent)
                    u.a_2.q(rowHash, c, g_2.g, c, g_2.h)
                    g0.r.F(c, g_2.d, rowMod)
                    // rowScope is taken once and reused for all four cards, including those in the
                    // second row. Each card gets rowScope.b(modifier, 1.0f) with the same 1.0f.
                    val rowScope = I0_2.a
                    ResellerScreensKt.statCard(
                        "Créditos Personal",
                        ((state.value as RevendedorState).creditos?.let { it.personal }?.let { it.saldo } ?: "—").toString(),
                        d_2.g((state.value as RevendedorState).creditos?.let { it.personal }?.let { it.precio } ?: 10, "S/ ", " por crédito"),
                        rowScope.b(modifier, 1.0f),
                        c,
                        6
                    )
                    ResellerScreensKt.statCard(
                        "Créditos Duo",
                        ((state.value as RevendedorState).creditos?.let { it.duo }?.let { it.saldo } ?: "—").toString(),
                        d_2.g((state.value as RevendedorState).creditos?.let { it.duo }?.let { it.precio } ?: 13, "S/ ", " por crédito"),
                        rowScope.b(modifier, 1.0f),
                        c,
                        6
                    )
                    // Closes the first row's node. The column node is still open, so the second
                    // row that follows is added as the column's next child.
                    c.endNode()
                    val rowLayout2 = E0_2.a(D.m_2.h(spacing), rowAlignment, c, 6)
                    val row2Hash = c.compositeKeyHashCode.hashCode()
                    val row2Current = c.currentCompositionLocalMap
                    // row2State is the same holder under another name, so both rows read the same
                    // RevendedorState.
                    val row2State = state
                    val row2Mod = w0.a_2.c(c, modifier)
                    c.startReusableNode()
                    if (c.inserting) c.createNode(factories) else c.useNode()
                    g0.r.F(c, g_2.f, rowLayout2)
                    g0.r.F(c, g_2.e, row2Current)
                    u.a_2.q(row2Hash, c, g_2.g, c, g_2.h)
                    g0.r.F(c, g_2.d, row2Mod)
                    ResellerScreensKt.statCard(
                        "Créditos Familiar",
                        ((row2State.value as RevendedorState).creditos?.let { it.familiar }?.let { it.saldo } ?: "—").toString(),
                        d_2.g((row2State.value as RevendedorState).creditos?.let { it.familiar }?.let { it.precio } ?: 16, "S/ ", " por crédito"),
                        rowScope.b(modifier, 1.0f),
                        c,
                        6
                    )
                    // The account card shows only the size of cuentas, so 4 accounts give "4",
                    // with the fixed subtitle "Bajo tu gestión". It is the only card whose last
                    // argument is 390 instead of 6.
                    val accountCount = (row2State.value as RevendedorState).cuentas.size.toString()
                    ResellerScreensKt.statCard(
                        "Cuentas",
                        accountCount,
                        "Bajo tu gestión",
                        rowScope.b(modifier, 1.0f),
                        c,
                        390
                    )
                    // The first call closes the second row; the next closes the column opened
                    // before the first row.
                    c.endNode()
                    c.endNode()
                } else {
                    (c as Composer).skipToGroupEnd()
                }
            }
            13 -> {
                val lazyItem = p1 as androidx.compose.foundation.lazy.LazyItemScope
                val c: Composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // This case never reads state.value, so it places no constraint on the type the
                // holder contains.
                if ((((changed and 17) xor 16) != 0) || !(c as Composer).skipping) {
                    c as Composer
                    // The remember lookup sits in its own keyed group, which closes before the
                    // f3_2.b call is built.
                    c.startReplaceGroup(5004770)
                    // Remembered click handler, created once per composition slot
                    var remembered = c.rememberedValue()
                    // The setter is built only when the slot holds Composer.Empty. Later passes reuse the
                    // stored instance, which keeps the holder captured on the first pass.
                    if (remembered === Composer.Empty) {
                        remembered = RewardsStateSetter(state, 15)
                        c.updateRememberedValue(remembered)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onClick = remembered as Function0<Unit>
                    c.endReplaceGroup()
                    // The f3_2.b call takes its modifier from K0_2.f(modifier, 1f) and fixes its
                    // third argument to false. Its colors are built by d0.B_2.a from
                    // ResellerScreensKt.accentColor, and its inner content is
                    // ResellerComposables.buttonContent rather than anything built in this case.
                    val buttonModifier = K0_2.f(modifier, 1f)
                    f3_2.b(
                        onClick,
                        buttonModifier,
                        false,
                        null,
                        d0.B_2.a(ResellerScreensKt.accentColor, 0L, c, 14),
                        null,
                        null,
                        null,
                        ResellerComposables.buttonContent,
                        c,
                        805306422,
                        492
                    )
                } else {
                    (c as Composer).skipToGroupEnd()
                }
            }
            14 -> {
                val btn = p1 as H0_2
                val c: Composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((((changed and 17) xor 16) != 0) || !(c as Composer).skipping) {
                    // A null secondsUntilNext gives the plain label. Any other value is converted
                    // with toInt and passed to d_2.g with "▶ Siguiente episodio (" and ")".
                    val secondsLeft = (state.value as PlayerState).secondsUntilNext
                    val buttonText = if (secondsLeft == null) {
                        "▶ Siguiente episodio"
                    } else {
                        d_2.g(secondsLeft.toInt(), "▶ Siguiente episodio (", ")")
                    }
                    // These player cases call O_2.b rather than W4_2.b. This one passes v_2.d,
                    // size b0.a_2.x(14) and l1.k.u.
                    O_2.b(buttonText, null, v_2.d, b0.a_2.x(14), l1.k.u, 0L, 0L, 0, false, 0, 0, null, null, c,
                        200064, 0, 131026)
                } else {
                    (c as Composer).skipToGroupEnd()
                }
            }
            else -> {
                val btn = p1 as H0_2
                val c: Composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((((changed and 17) xor 16) != 0) || !(c as Composer).skipping) {
                    // autoContinue is read twice, once for the label and once for the color, so
                    // both follow the same value in one pass. True gives the ✓-prefixed label with
                    // C_2.d(4293200148L); false gives the plain label with v_2.d.
                    val autoContinue = (state.value as PlayerState).autoContinue
                    val buttonText = if (autoContinue) {
                        "✓ Continuar automáticamente"
                    } else {
                        "Continuar automáticamente"
                    }
                    val buttonColor = if ((state.value as PlayerState).autoContinue) {
                        C_2.d(4293200148L)
                    } else {
                        v_2.d
                    }
                    // The size here is b0.a_2.x(13), one step below case 14's 14, and the fifth
                    // argument is left null.
                    O_2.b(buttonText, null, buttonColor, b0.a_2.x(13), null, 0L, 0L, 0, false, 0, 0, null, null, c,
                        3072, 0, 131058)
                } else {
                    (c as Composer).skipToGroupEnd()
                }
            }
        }
    }
}
