/*
 * Builds the episode-list screen as Compose functions and collects small numeric, range, theme,
 * parsing, threading and coroutine helpers. EpisodeListSection finds the row matching season and
 * episode, writes a heading and hands a remembered item lambda to the list call. EpisodeItem draws
 * one row and calls PlanBadge and DownloadStatusButton. Each composable follows the same order:
 * open a restart group, build change flags from changed and its own comparisons, either skip or
 * emit nodes in balanced startReusableNode/endNode pairs, then close the group and register a
 * restart lambda. The remaining functions are independent and share no state.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package androidx.leanback.transition

import D.E0_2
import D.K0_2
import D.m0_2
import D.m_2
import D.t_2
import D0.C_2
import D0.G_2
import D0.v_2
import F.D_2
import G.y_2
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.ColorStateListDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.W_2
import badges.BadgeColors
import com.branodor.features.player.data.model.EpisodioLista
import com.branodor.features.player.data.model.PlayerConfig
import com.branodor.features.player.ui.mobile.PlayerActivity
import player.W4_2
import player.d3_2
import player.f3_2
import player.h1_2
import downloads.DownloadInfo
import downloads.DownloadStatus
import app.ui.ComposeHelpers
import androidx.compose.runtime.Composer
import g0.r
import java.io.IOException
import java.math.RoundingMode
import java.util.Locale
import java.util.concurrent.ExecutionException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import levels.LevelProgress
import levels.LevelStep
import app.ui.compose.s_2
import w0.n_2
import androidx.compose.ui.Modifier as q_2
import x.z_2
import androidx.media3.datasource.HttpDataSource.InvalidResponseCodeException as w_2
import z4.p_2
import kotlin.coroutines.intrinsics.intercepted
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check

var cachedVector: androidx.compose.ui.graphics.vector.ImageVector? = null

/**
 * The branch follows download?.status alone, so a null download takes the else branch and shows
 * the icon that calls onDownload. COMPLETED shows a fixed icon, and DOWNLOADING, QUEUED and PAUSED
 * show d3_2.b fed by a remembered progress lambda.
 */
fun DownloadStatusButton(
    download: DownloadInfo?,
    onDownload: Function0<Unit>,
    composer: Composer,
    changed: Int
) {
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(-1911507180)

    // changed holds three bits per parameter: bits 1 to 2 for download and bits 4 to 6 for
    // onDownload. When a slot is zero the caller gave no state, so the composer compares the
    // instance and writes 4 for changed or 2 for same into that slot.
    var flags = if ((changed and 6) == 0) {
        (if (composerImpl.changedInstance(download)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        flags = flags or (if (composerImpl.changedInstance(onDownload)) 32 else 16)
    }

    // Mask 0x13 takes bit 0 and each parameter's "same" bit, and 18 means both are the same with
    // no forced run. Example: changed = 0 with both instances unchanged gives 2 or 16 = 18, so the
    // body is skipped while the composer is skipping.
    if ((flags and 0x13) == 18 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        val alignment = w0.b_2.t
        val base = n_2.p
        val boxModifier = K0_2.o(base, 40f)
        val measurePolicy = t_2.d(alignment, false)
        val compositeKeyHash = java.lang.Long.hashCode(composerImpl.compositeKeyHashCode)
        val localMap = composerImpl.currentCompositionLocalMap
        val materialized = w0.a_2.c(composerImpl, boxModifier)
        val factory = W0.g_2.b

        // Emit the layout node and apply its measure policy, locals, key hash and modifier
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(factory)
        } else {
            composerImpl.useNode()
        }
        r.F(composerImpl, W0.g_2.f, measurePolicy)
        r.F(composerImpl, W0.g_2.e, localMap)
        r.F(composerImpl, W0.g_2.g, compositeKeyHash)
        r.B(composerImpl, W0.g_2.h)
        r.F(composerImpl, W0.g_2.d, materialized)

        // Each branch sits in a replace group with its own key, so a change of status replaces the
        // old content instead of reusing its slots.
        when (download?.status) {
            DownloadStatus.COMPLETED -> {
                composerImpl.startReplaceGroup(271052270)
                h1_2.a(Icons.Filled.Check, "Descargado", null, C_2.d(4283215696L), composerImpl, 3120, 4)
                composerImpl.endReplaceGroup()
            }

            DownloadStatus.DOWNLOADING, DownloadStatus.QUEUED, DownloadStatus.PAUSED -> {
                composerImpl.startReplaceGroup(-187092322)
                val color = C_2.d(4293200148L)
                val strokeWidth = 2f
                val indicatorModifier = K0_2.o(base, 22f)
                composerImpl.startReplaceGroup(5004770)
                val downloadChanged = composerImpl.changedInstance(download)
                var remembered = composerImpl.rememberedValue()
                // A new progress lambda is built only when download changed or the slot holds
                // Composer.Empty. Otherwise the stored one is reused, so its identity stays stable across
                // recompositions.
                if (downloadChanged || remembered === Composer.Empty) {
                    remembered = W_2(23, download)
                    composerImpl.updateRememberedValue(remembered)
                }
                val progress = remembered as Function0<Float>
                composerImpl.endReplaceGroup()
                d3_2.b(progress, indicatorModifier, color, strokeWidth, 0L, 0, 0.0f, composerImpl, 3504, 112)
                composerImpl.endReplaceGroup()
            }

            else -> {
                composerImpl.startReplaceGroup(-186808796)
                val icon = O9.d_2.v()
                val tint = C_2.d(3439329279L)
                // onDownload is passed only here, through the z_2.m modifier on the icon. The
                // completed and in-progress branches never pass it.
                h1_2.a(icon, "Descargar", z_2.m(base, false, null, onDownload, 15), tint, composerImpl, 3120, 0)
                composerImpl.endReplaceGroup()
            }
        }

        composerImpl.endNode()
    }

    val scope = composerImpl.endRestartGroup()
    // Restarts pass changed or 1. Bit 0 makes the skip test fail, so a restarted call always
    // re-runs its body.
    if (scope != null) {
        // Re-run with the same arguments when the scope is invalidated
        scope.updateScope({ restartComposer: Composer, _: Int ->
            DownloadStatusButton(download, onDownload, restartComposer, changed or 1)
        })
    }
}

/**
 * The row search, the heading and the remembered item lambda are all rebuilt in one pass. The list
 * call receives fillMaxSize, the state from D_2.a, bottom padding and that lambda.
 */
fun EpisodeListSection(
    list: List<EpisodioLista>,
    season: Int?,
    episode: Int?,
    descargas: Map<*, *>,
    onSelect: Function1<Any?, Unit>,
    onDescargar: Function1<Any?, Unit>,
    modifier: q_2,
    composer: Composer,
    changed: Int
) {
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(1654717318)

    // Unlike the other composables here, every parameter is compared on each call, and the result
    // is ORed over changed. Slots: list bits 1 to 3, season 4 to 6, episode 7 to 9, descargas 10
    // to 12, onSelect 13 to 15, onDescargar 16 to 18, modifier 19 to 21.
    val flags = changed or (if (composerImpl.changedInstance(list)) 4 else 2) or (if (composerImpl.changed(season)) 32 else 16) or
        (if (composerImpl.changed(episode)) 256 else 128) or (if (composerImpl.changedInstance(descargas)) 2048 else 1024) or
        (if (composerImpl.changedInstance(onSelect)) 16384 else 8192) or (if (composerImpl.changedInstance(onDescargar)) 131072 else 65536) or
        (if (composerImpl.changed(modifier)) 1048576 else 524288)

    // 599186 is the sum of the seven "same" bits (2, 16, 128, 1024, 8192, 65536, 524288), and mask
    // 0x92493 adds bit 0. Any changed parameter, a forced call or a non-skipping composer runs the
    // body.
    if ((0x92493 and flags) != 599186 || !composerImpl.skipping) {
        // The loop finds the first item whose temporada equals season and episodio equals episode.
        // A null season or episode never matches and gives -1. Example: a match at index 5 becomes
        // 4 after the decrement below. A match at 0 gives -1, and no match gives -2; both reach
        // D_2.a as 0.
        val iterator = list.iterator()
        var selectedIndex = 0
        while (true) {
            if (!iterator.hasNext()) {
                selectedIndex = -1
                break
            }
            val item = iterator.next()
            val temporada = item.temporada
            if (season != null && temporada == season) {
                val episodio = item.episodio
                if (episode != null && episodio == episode) {
                    break
                }
            }
            selectedIndex++
        }

        // Start the list one item above the selected episode
        selectedIndex--
        val listState = D_2.a(if (selectedIndex < 0) 0 else selectedIndex, 2, composerImpl)

        val fillMaxSize = K0_2.c
        val columnModifier = D.e_2.I(z_2.f(modifier.f(fillMaxSize), C_2.d(4278848015L), C_2.b), D.e_2.g)
        val columnPolicy = D.z_2.a(m_2.c, w0.b_2.B, composerImpl, 0)
        val compositeKeyHash = java.lang.Long.hashCode(composerImpl.compositeKeyHashCode)
        val localMap = composerImpl.currentCompositionLocalMap
        val materialized = w0.a_2.c(composerImpl, columnModifier)
        val factory = W0.g_2.b

        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(factory)
        } else {
            composerImpl.useNode()
        }
        r.F(composerImpl, W0.g_2.f, columnPolicy)
        r.F(composerImpl, W0.g_2.e, localMap)
        r.F(composerImpl, W0.g_2.g, compositeKeyHash)
        r.B(composerImpl, W0.g_2.h)
        r.F(composerImpl, W0.g_2.d, materialized)

        // The heading reads only the first item's temporada, so a list mixing seasons is labelled
        // by its first entry, and an empty list shows "Episodios".
        val firstEpisode = list.firstOrNull()

        val seasonLabel = if (firstEpisode != null) {
            "Temporada ${firstEpisode.temporada}"
        } else {
            "Episodios"
        }

        W4_2.b(
            seasonLabel, D.e_2.z(n_2.p, 18f, 12f), v_2.d, b0.a_2.x(17), l1.k.u, 0L, null, 0L, 0, false, 0, 0, null,
            composerImpl, 1597872, 0, 262056
        )
        f3_2.g(null, 0.0f, C_2.d(4280492843L), composerImpl, 384, 3)
        val contentPadding = D.e_2.f(0.0f, 0.0f, 0.0f, 28f, 7)

        composerImpl.startReplaceGroup(-1224400529)
        // The item lambda is rebuilt only when something it captures changed. list and descargas
        // are compared again. season, episode, onSelect and onDescargar are read from flags, where
        // 32, 256, 16384 and 131072 are their "changed" values. modifier is left out because the
        // lambda does not capture it.
        val invalid = composerImpl.changedInstance(list) or ((flags and 0x70) == 32) or ((flags and 0x380) == 256) or
            composerImpl.changedInstance(descargas) or ((0xe000 and flags) == 16384) or ((flags and 0x70000) == 131072)
        var content = composerImpl.rememberedValue()
        if (invalid || content === Composer.Empty) {
            val created = B6.c_2(list, season, episode, descargas, onSelect, onDescargar, 3)
            composerImpl.updateRememberedValue(created)
            content = created
        }
        val itemsContent = content as Function1<Any?, Unit>
        composerImpl.endReplaceGroup()

        android.support.v4.media.session.b_2.c(
            fillMaxSize, listState, contentPadding, null, null, null, false, null, itemsContent, composerImpl, 390, 504
        )
        composerImpl.endNode()
    } else {
        composerImpl.skipToGroupEnd()
    }

    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope({ restartComposer: Composer, _: Int ->
            EpisodeListSection(
                list, season, episode, descargas, onSelect, onDescargar, modifier, restartComposer, changed or 1
            )
        })
    }
}

/**
 * The text PREMIUM or GRATIS is also the key passed to BadgeColors.forPlan, so renaming a label
 * changes which colours it gets.
 */
fun PlanBadge(premium: Boolean, composer: Composer, changed: Int) {
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(-739385130)

    // Only premium's slot, bits 0 to 1, is tested, and 2 means unchanged with no forced run.
    // Example: changed = 0 and an equal premium give 2 or 0 = 2, so the body is skipped.
    if ((((if (composerImpl.changed(premium)) 4 else 2) or changed) and 3) == 2 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        val label = if (premium) {
            "PREMIUM"
        } else {
            "GRATIS"
        }
        val alignment = w0.b_2.t
        val base = n_2.p
        val sizeModifier = K0_2.s(D.e_2.C(base, 8f, 0.0f, 2f, 0.0f, 10), 30f)
        // The same width feeds both the box and the text modifier, so the text is laid out across
        // the whole badge.
        val badgeSize = 68f
        val clipped = A0.j_2.b(K0_2.h(sizeModifier, badgeSize), L.f_2.a(5f))
        val colors = BadgeColors.forPlan(label)
        val background = z_2.e(clipped, G_2(colors, null, 0L, 9187343241974906880L))
        val measurePolicy = t_2.d(alignment, false)
        val compositeKeyHash = java.lang.Long.hashCode(composerImpl.compositeKeyHashCode)
        val localMap = composerImpl.currentCompositionLocalMap
        val materialized = w0.a_2.c(composerImpl, background)
        val factory = W0.g_2.b

        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(factory)
        } else {
            composerImpl.useNode()
        }
        r.F(composerImpl, W0.g_2.f, measurePolicy)
        r.F(composerImpl, W0.g_2.e, localMap)
        r.F(composerImpl, W0.g_2.g, compositeKeyHash)
        r.B(composerImpl, W0.g_2.h)
        r.F(composerImpl, W0.g_2.d, materialized)

        W4_2.b(
            label, C_2.t(K0_2.n(base, badgeSize), 0.0f, null, 524031), v_2.d, b0.a_2.x(9), l1.k.u, b0.a_2.x(1),
            s1.k(3), 0L, 0, false, 1, 0, null, composerImpl, 102261120, 24576, 244392
        )
        composerImpl.endNode()
    }

    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope({ restartComposer: Composer, _: Int ->
            PlanBadge(premium, restartComposer, changed or 1)
        })
    }
}

/**
 * The whole row is clickable through onClick, and the download control receives its own
 * onDownload. Colours of the number and title follow selected and bloqueado.
 */
fun EpisodeItem(
    episode: EpisodioLista,
    selected: Boolean,
    download: DownloadInfo?,
    onClick: Function0<Unit>,
    onDownload: Function0<Unit>,
    composer: Composer,
    changed: Int
) {
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(1362152333)

    val flags = changed or (if (composerImpl.changed(episode)) 4 else 2) or (if (composerImpl.changed(selected)) 32 else 16) or
        (if (composerImpl.changedInstance(download)) 256 else 128) or (if (composerImpl.changedInstance(onClick)) 2048 else 1024) or
        (if (composerImpl.changedInstance(onDownload)) 16384 else 8192)

    // 9362 = 2 + 16 + 128 + 1024 + 8192, the "same" bit of each of the five parameters. Mask
    // 0x2493 also takes bit 0, so a forced call never skips.
    if ((flags and 0x2493) == 9362 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        val centerVertically = w0.b_2.z
        val base = n_2.p
        val clickable = z_2.m(K0_2.f(base, 1.0f), false, null, onClick, 15)
        val background = if (selected) C_2.c(535103764) else v_2.h
        val rectangle = C_2.b
        val rowModifier = D.e_2.z(z_2.f(clickable, background, rectangle), 14f, 10f)
        val rowPolicy = E0_2.a(m_2.a, centerVertically, composerImpl, 48)
        val compositeKeyHash = java.lang.Long.hashCode(composerImpl.compositeKeyHashCode)
        val localMap = composerImpl.currentCompositionLocalMap
        val materialized = w0.a_2.c(composerImpl, rowModifier)
        val factory = W0.g_2.b

        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(factory)
        } else {
            composerImpl.useNode()
        }
        val setMeasurePolicy = W0.g_2.f
        r.F(composerImpl, setMeasurePolicy, rowPolicy)
        val setLocalMap = W0.g_2.e
        r.F(composerImpl, setLocalMap, localMap)
        val setCompositeKeyHash = W0.g_2.g
        r.F(composerImpl, setCompositeKeyHash, compositeKeyHash)
        val setReusedHash = W0.g_2.h
        r.B(composerImpl, setReusedHash)
        val setModifier = W0.g_2.d
        r.F(composerImpl, setModifier, materialized)

        val number = episode.episodio.toString()
        val numberColor = if (selected) C_2.d(4293200148L) else C_2.d(2583691263L)
        W4_2.b(
            number, K0_2.s(base, 26f), numberColor, b0.a_2.x(18), l1.k.u, 0L, s1.k(3), 0L, 0, false, 0, 0, null,
            composerImpl, 1597488, 0, 261032
        )
        // Passing 0 leaves PlanBadge to compare premium itself.
        PlanBadge(episode.esPremium, composerImpl, 0)

        // Thumbnail box (16:9) with an optional locked overlay
        val thumbnailModifier = z_2.f(
            A0.j_2.b(D.e_2.i(K0_2.s(base, 120f), 1.7777778f), L.f_2.a(6f)),
            C_2.d(4280032292L),
            rectangle
        )
        val thumbnailPolicy = t_2.d(w0.b_2.p, false)
        val thumbnailKeyHash = java.lang.Long.hashCode(composerImpl.compositeKeyHashCode)
        val thumbnailLocalMap = composerImpl.currentCompositionLocalMap
        val thumbnailMaterialized = w0.a_2.c(composerImpl, thumbnailModifier)

        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(factory)
        } else {
            composerImpl.useNode()
        }
        r.F(composerImpl, setMeasurePolicy, thumbnailPolicy)
        r.F(composerImpl, setLocalMap, thumbnailLocalMap)
        u.a_2.r(thumbnailKeyHash, composerImpl, setCompositeKeyHash, composerImpl, setReusedHash)
        r.F(composerImpl, setModifier, thumbnailMaterialized)

        composerImpl.startReplaceGroup(1544704171)
        val thumbnailUrl = episode.thumbnailUrl
        // p_2.b is called only for a non-null, non-blank thumbnailUrl. Otherwise the box keeps
        // just its own background and the optional overlay.
        if (thumbnailUrl != null && !thumbnailUrl.isBlank()) {
            p_2.b(episode.thumbnailUrl, null, K0_2.c, U0.h_2.a, composerImpl, 1573296)
        }
        composerImpl.endReplaceGroup()

        composerImpl.startReplaceGroup(1544722222)
        if (episode.bloqueado) {
            t_2.a(z_2.f(K0_2.c, C_2.d(3003121664L), rectangle), composerImpl, 6)
        }
        composerImpl.endReplaceGroup()
        composerImpl.endNode()

        D.e_2.g(composerImpl, K0_2.s(base, 12f))

        // Title and duration column taking the remaining width
        val verticalArrangement = m_2.e
        if (!(1.0f > 0.0)) {
            E.a_2.a("invalid weight; must be greater than zero")
        }
        val weight = m0_2(1.0f, true)
        val columnPolicy = D.z_2.a(verticalArrangement, w0.b_2.B, composerImpl, 6)
        val columnKeyHash = java.lang.Long.hashCode(composerImpl.compositeKeyHashCode)
        val columnLocalMap = composerImpl.currentCompositionLocalMap
        val columnMaterialized = w0.a_2.c(composerImpl, weight)

        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(factory)
        } else {
            composerImpl.useNode()
        }
        r.F(composerImpl, setMeasurePolicy, columnPolicy)
        r.F(composerImpl, setLocalMap, columnLocalMap)
        u.a_2.r(columnKeyHash, composerImpl, setCompositeKeyHash, composerImpl, setReusedHash)
        r.F(composerImpl, setModifier, columnMaterialized)

        W4_2.b(
            episode.titulo, null, if (episode.bloqueado) C_2.d(2164260863L) else v_2.d, b0.a_2.x(15), null, 0L,
            null, 0L, 2, false, 2, 0, null, composerImpl, 24576, 24960, 241642
        )
        val duracionMin = episode.duracionMin
        composerImpl.startReplaceGroup(52453460)
        // A null duracionMin emits nothing. It sits inside its own replace group so the slots stay
        // aligned when it toggles.
        if (duracionMin != null) {
            W4_2.b(
                "${duracionMin.toInt()}min", null, C_2.d(2583691263L), b0.a_2.x(12), null, 0L, null, 0L, 0, false,
                0, 0, null, composerImpl, 24960, 0, 262122
            )
        }
        composerImpl.endReplaceGroup()
        composerImpl.endNode()

        D.e_2.g(composerImpl, K0_2.s(base, 8f))
        // The row's flags are re-packed into DownloadStatusButton's slots. Download bits 6 to 8
        // (128 or 256) shift by 6 into 2 or 4, and onDownload bits 12 to 14 (8192 or 16384) shift
        // by 9 into 16 or 32. The non-zero slots then make the child use changed as given.
        DownloadStatusButton(download, onDownload, composerImpl, ((flags shr 6) and 0xe) or ((flags shr 9) and 0x70))
        // This closes the row node. The thumbnail and column nodes were closed earlier, so start
        // and end calls stay balanced.
        composerImpl.endNode()
    }

    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope({ restartComposer: Composer, _: Int ->
            EpisodeItem(episode, selected, download, onClick, onDownload, restartComposer, changed or 1)
        })
    }
}

/**
 * Overflow is only possible when a and b share a sign and the result's sign differs from a's.
 * Example: Long.MAX_VALUE + 1 has a xor b ≥ 0 and a xor result < 0, so it throws. 5 + (-7) returns
 * -2 at once because the signs differ.
 */
fun checkedAdd2(a: Long, b: Long): Long {
    val result = a + b
    if (a xor b < 0L || a xor result >= 0L) {
        return result
    }

    throw ArithmeticException("overflow: checkedAdd($a, $b)")
}

/**
 * This is an end-exclusive range. end - 1 would wrap for Int.MIN_VALUE, so that end returns EMPTY.
 * Example: (0, 5) gives 0..4, and (3, 3) gives 3..2, which is empty.
 */
fun intRangeUntil(start: Int, end: Int): IntRange {
    if (end <= Integer.MIN_VALUE) {
        return IntRange.EMPTY
    }

    return IntRange(start, end - 1)
}

/**
 * resolveRefs is true, so references are followed to the final value. A theme lacking the
 * attribute yields null rather than an empty TypedValue.
 */
fun resolveTypedValue(attr: Int, context: Context): TypedValue? {
    val resolved = TypedValue()
    val found = context.theme.resolveAttribute(attr, resolved, true)

    return if (found) resolved else null
}

fun resolveBooleanAttr(attr: Int, context: Context, default: Boolean): Boolean {
    val value = resolveTypedValue(attr, context)

    // Type 18 is TypedValue.TYPE_INT_BOOLEAN. An unresolved attribute or any other type returns
    // default, and any non-zero data reads as true.
    if (value == null || value.type != 18) {
        return default
    }

    return value.data != 0
}

/**
 * Unlike resolveTypedValue, a missing attribute throws IllegalArgumentException. The message
 * carries the caller's name and the attribute's resource name.
 */
fun requireTypedValue(attr: Int, context: Context, name: String): TypedValue {
    var value = resolveTypedValue(attr, context)
    if (value != null) {
        return value
    }

    val resourceName = context.resources.getResourceName(attr)
    val message = String.format(
        "%1\$s requires a value for the %2\$s attribute to be set in your app theme." +
            " You can either set the attribute in your theme or update your theme to" +
            " inherit from Theme.MaterialComponents (or a descendant).",
        name,
        resourceName
    )

    throw IllegalArgumentException(message)
}

/**
 * The leading-zero counts of each value and its inverse estimate how many significant bits the
 * product needs. A total above 65 proves a * b fits. Example: 3 * 5 gives 62 + 0 + 61 + 0 = 123,
 * so the result is 15.
 */
fun saturatedMultiply(a: Long, b: Long): Long {
    val uShiftedCombined = a.countLeadingZeroBits() + a.inv().countLeadingZeroBits() +
        b.countLeadingZeroBits() + b.inv().countLeadingZeroBits()

    if (uShiftedCombined > 65) {
        return a * b
    }

    // (a xor b) ushr 63 is 1 only for opposite signs, and Long.MAX_VALUE + 1 wraps to
    // Long.MIN_VALUE. So the limit is MAX for a positive product and MIN for a negative one.
    val saturationLimit = Long.MAX_VALUE + (a xor b ushr 63)
    // A total below 64 always saturates. Example: 2^32 * 2^32 gives 31 + 0 + 31 + 0 = 62, so it
    // returns Long.MAX_VALUE. b = Long.MIN_VALUE with a negative a would overflow to a positive
    // product, so it also saturates.
    val flip = uShiftedCombined < 64 || b == Long.MIN_VALUE && a < 0L
    // In the 64 to 65 band, dividing the wrapped product back by a detects overflow, and a == 0
    // avoids dividing by zero.
    val quotientValid = a == 0L || (a * b) / a == b

    return if (!flip && quotientValid) a * b else saturationLimit
}

/**
 * Keeps range.first and range.last and applies the new step; last is adjusted to the final value
 * reached. Example: 0..10 with step 3 gives 0, 3, 6, 9. A step of zero or below throws.
 */
fun withStep(range: IntRange, step: Int): IntProgression {
    if (step > 0) {
        return if (range.step > 0) {
            IntProgression.fromClosedRange(range.first, range.last, step)
        } else {
            IntProgression.fromClosedRange(range.first, range.last, -step)
        }
    }

    throw IllegalArgumentException("Step must be positive, was: $step.")
}

/**
 * The pool size is max(2, min(cores - 1, 4)), so it stays within 2 to 4. Example: 1 core gives
 * min(0, 4) = 0, then 2; 8 cores give min(7, 4) = 4.
 */
fun createDownloadExecutor(single: Boolean): ExecutorService {
    val factory = l4.c_2(single)

    return Executors.newFixedThreadPool(
        maxOf(
            2,
            minOf(
                Runtime.getRuntime().availableProcessors() - 1,
                4
            )
        ),
        factory
    )
}

/**
 * Reads descriptor left to right through one reader whose position reader.q every step advances.
 * The order is an optional leading 'C' part, then letter-and-'(' groups, then a list up to ':',
 * then text up to '#', then the remainder. The five values end up in fields a to e of a new
 * A2.n_2.
 */
fun parseSignature(descriptor: String): A2.n_2 {
    val reader = y_2(12, descriptor)
    var constructorParams: String? = null
    var receiverDesc: String? = null
    val constructor: Boolean

    // A leading 'C', optionally doubled, sets constructor true whether or not a parenthesised part
    // follows. Only when '(' follows is the text up to ')' kept as constructorParams.
    if (reader.j('C')) {
        reader.q++
        if (reader.j('C')) {
            reader.q++
        }

        if (reader.j('(')) {
            reader.q++
            constructorParams = reader.n(")")
            reader.h()
            reader.q++
            constructor = true
        } else {
            constructor = true
        }
    } else {
        constructor = false
    }

    var params: Any = emptyList<Nothing>()
    var raw = reader.r as String

    // Groups of the form X(...) precede the location list
    while (true) {
        raw = reader.r as String
        // A group needs a letter at reader.q and '(' right after it. Any other character, or fewer
        // than two characters left, ends the group loop.
        if (reader.q >= raw.length - 1 || !raw[reader.q].isLetter() || raw[reader.q + 1] != '(') {
            break
        }

        val type = raw[reader.q]

        when (type) {
            'N' -> {
                reader.q += 2
                val parameterList = ArrayList<v0.k>()
                while (!reader.d() && !reader.j(')')) {
                    reader.n(":,)")
                    if (reader.j(':')) {
                        reader.q++
                        replaceComposeMarker(reader.n(",)"))
                    }
                    val size = parameterList.size
                    // Entries in an N group are numbered by position: the first gets 0, the next
                    // 1, and so on.
                    parameterList.add(v0.k(size))
                    if (reader.j(',')) {
                        reader.q++
                    }
                }

                reader.h()
                reader.q++
            }

            'P' -> {
                reader.q += 2
                val parameterList = ArrayList<v0.k>()
                // An entry of "!" with no count defers filling until the next explicit index,
                // which then first receives every unused index below it.
                var pendingFill = false
                while (!reader.d() && !reader.j(')')) {
                    if (reader.j('!')) {
                        reader.q++
                        val countText = reader.n("!,)")
                        if (countText.length == 0) {
                            pendingFill = true
                        } else {
                            // "!" with a count appends that many of the lowest indices not yet
                            // present. Example: with 0 and 2 present, a count of 2 adds 1, then 3.
                            // The scan restarts from the list's start after each hit.
                            var count = Integer.parseInt(countText)
                            var next = 0
                            // Add the next unused indices
                            fill@ while (count > 0) {
                                val size = parameterList.size
                                for (i in 0 until size) {
                                    if (parameterList[i].a == next) {
                                        next++
                                        continue@fill
                                    }
                                }
                                parameterList.add(v0.k(next))
                                count--
                            }
                        }
                    } else {
                        val index = reader.m("!:,)")
                        if (reader.j(':')) {
                            reader.q++
                            replaceComposeMarker(reader.n("!,)"))
                        }
                        // Example: with nothing present and pendingFill set, index 3 first adds 0,
                        // 1 and 2, then 3 itself.
                        if (pendingFill) {
                            var next = 0
                            // Fill the unused indices below this one
                            fill@ while (next < index) {
                                val size = parameterList.size
                                for (i in 0 until size) {
                                    if (parameterList[i].a == next) {
                                        next++
                                        continue@fill
                                    }
                                }
                                parameterList.add(v0.k(next))
                            }
                            pendingFill = false
                        }
                        parameterList.add(v0.k(index))
                    }
                    if (reader.j(',')) {
                        reader.q++
                    }
                }

                reader.h()
                reader.q++
            }

            else -> {
                reader.q += 2
                var depth = 0

                // depth counts nested '(' so an inner ')' does not end the group. Running out of
                // input takes the "unexpected end" branch and throws.
                while (depth > 0 || !reader.j(')')) {
                    if (reader.d()) {
                        reader.o("unexpected end")
                        throw NullPointerException()
                    }

                    if (reader.j('(')) {
                        depth++
                    } else if (reader.j(')')) {
                        depth--
                    }

                    reader.q++
                }

                reader.h()
                reader.q++
            }
        }
    }

    // When ':' comes straight after the groups, params stays the empty list.
    if (!reader.j(':')) {
        val locationList = ArrayList<v0.i_2>()
        params = locationList
        while (!reader.d() && !reader.j(':')) {
            if (reader.j('*')) {
                reader.q++
            }
            // A number read before '@' is stored plus one. An entry starting directly at '@'
            // stores -1 instead.
            val line: Int? = if (!reader.j('@')) {
                reader.m("@") + 1
            } else {
                null
            }
            reader.q++
            reader.m("L,:")
            if (reader.j('L')) {
                reader.q++
                reader.m(",:")
            }
            locationList.add(v0.i_2(line ?: -1))
            if (reader.j(',')) {
                reader.q++
            }
        }
        reader.q++
    } else {
        reader.q++
    }

    val receiverText = reader.n("#")
    // An empty text before '#' gives a null receiver, never an empty string.
    val receiver: String? = if (receiverText.length <= 0) null else receiverText

    if (reader.j('#')) {
        // Everything after '#' to the end of raw is taken unparsed.
        reader.q++
        receiverDesc = raw.substring(reader.q, raw.length)
    }

    val result = A2.n_2()
    result.a = constructor
    result.b = constructorParams
    result.c = receiver
    result.d = receiverDesc
    result.e = params
    return result
}

/**
 * Only IOException from close is swallowed; other exceptions still propagate. A null argument does
 * nothing.
 */
fun closeQuietly(it: z2.h_2?) {
    if (it != null) {
        try {
            it.close()
        } catch (ignored: IOException) {
        }
    }
}

/**
 * When one operand is empty the other is returned as is, with no wrapper. Only when both are
 * non-empty does w8.i_2 combine them.
 */
fun concatSequences(first: w8.h_2, second: w8.h_2): w8.h_2 {
    return when {
        first.isEmpty() -> second
        second.isEmpty() -> first
        else -> w8.i_2(arrayOf(first, second))
    }
}

/**
 * Binary GCD: common factors of two are removed first and restored at the end. Zero for either
 * argument returns the other.
 */
fun gcd(a: Long, b: Long): Long {
    g_2.i(a, "a")
    g_2.i(b, "b")

    if (a == 0L) {
        return b
    } else if (b == 0L) {
        return a
    }

    var aTwos = java.lang.Long.numberOfTrailingZeros(a)
    var aMask = a shr aTwos
    var bTwos = java.lang.Long.numberOfTrailingZeros(b)
    var bMask = b shr bTwos

    // Each round replaces the pair with |a - b| (made odd) and min(a, b) without branching,
    // because signedMask is -1 when the difference is negative. Example: 12 and 18 become odd
    // parts 3 and 9. The difference -6 gives newA 6, which becomes 3, and newB 3, so the loop
    // stops.
    while (aMask != bMask) {
        val difference = aMask - bMask
        val signedMask = difference shr 63
        val maskedDifference = difference and signedMask
        val newA = difference - maskedDifference - maskedDifference
        val newB = bMask + maskedDifference
        val newATwos = java.lang.Long.numberOfTrailingZeros(newA)
        aMask = newA shr newATwos
        bMask = newB
    }

    // The shared power of two is the smaller trailing-zero count. Example: 12 has 2 and 18 has 1,
    // so 3 shl 1 = 6.
    return aMask shl minOf(aTwos, bTwos)
}

fun unitScale(): t1.d_2 {
    return t1.d_2(1.0f, 1.0f)
}

/**
 * Divides with truncation, then adjusts by at most one step in the direction of the true quotient.
 * A zero denominator throws ArithmeticException from the division.
 */
fun divideRounded(
    numerator: Long,
    denominator: Long,
    mode: RoundingMode
): Long {
    var quotient = numerator / denominator
    val remainder = numerator - (denominator * quotient)
    if (remainder == 0L) {
        return quotient
    }

    // This is the sign of the exact quotient: (n xor d) shr 63 is 0 or -1, and or 1 turns that
    // into 1 or -1.
    val increment = (numerator xor denominator shr 63).toInt() or 1
    val tieBreak = when (mode) {
        RoundingMode.UNNECESSARY -> {
            g_2.j(remainder == 0L)
            0
        }
        RoundingMode.DOWN -> 0
        RoundingMode.UP -> increment
        RoundingMode.CEILING -> if (increment > 0) increment else 0
        RoundingMode.FLOOR -> if (increment < 0) increment else 0
        RoundingMode.HALF_EVEN,
        RoundingMode.HALF_DOWN,
        RoundingMode.HALF_UP -> {
            val absRemainder = Math.abs(remainder)
            // This equals 2|r| - |d|: zero means exactly halfway, positive means past halfway.
            // Example: 7 / 2 gives q 3 and r 1, so the value is 0. HALF_UP gives 4, HALF_EVEN
            // gives 4 because 3 is odd, and HALF_DOWN gives 3.
            val remaining = absRemainder - (Math.abs(denominator) - absRemainder)
            when {
                remaining == 0L -> if (mode == RoundingMode.HALF_UP || (mode == RoundingMode.HALF_EVEN && (quotient and 1L) != 0L)) increment else 0
                remaining > 0L -> increment
                else -> 0
            }
        }
        else -> throw AssertionError()
    }

    return quotient + tieBreak
}

fun extractColorStateList(drawable: Drawable?): ColorStateList? {
    if (drawable is ColorDrawable) {
        return ColorStateList.valueOf(drawable.color)
    }

    // The SDK check comes first, so ColorStateListDrawable is only touched on API 29 and above,
    // where the class exists. Other drawables, and null, give null.
    if (Build.VERSION.SDK_INT >= 29 && drawable is ColorStateListDrawable) {
        return drawable.colorStateList
    }

    return null
}

/**
 * Non-positive size or duration returns -2147483647. The same value is returned when the computed
 * result falls outside 1..Int.MAX_VALUE, so a caller cannot tell those cases apart.
 */
fun computeBitrate(fileBytes: Long, durationUs: Long): Int {
    if (fileBytes <= 0 || durationUs <= 0) {
        return -2147483647
    }

    val bits = w2.J_2.X(
        fileBytes,
        8_000_000L,
        durationUs,
        RoundingMode.HALF_UP
    )

    return if (bits in 1..Int.MAX_VALUE.toLong()) bits.toInt() else -2147483647
}

/**
 * Checks the error and at most three causes, four levels in all. This also bounds a cyclic cause
 * chain. The first InvalidResponseCodeException found supplies its HTTP code; otherwise the result
 * is null.
 */
fun extractErrorCode(error: Exception): Int? {
    var current: Throwable? = error
    var depth = 0

    while (current != null && depth < 4) {
        if (current is w_2) {
            return current.responseCode
        }

        current = current.cause
        depth++
    }

    return null
}

/**
 * Bounds are inclusive, and min == max returns that value. A NaN value fails both comparisons and
 * is returned unchanged.
 */
fun coerceInDoubleRange(value: Double, min: Double, max: Double): Double {
    if (min > max) {
        throw IllegalArgumentException(
            "Cannot coerce value to an empty range: maximum $max is less than minimum $min."
        )
    }
    if (value < min) {
        return min
    }
    if (value > max) {
        return max
    }
    return value
}

/**
 * Example: (15, 0, 10) gives 10, and (-3, 0, 10) gives 0. An inverted range such as min 5 and max
 * 1 throws before any comparison.
 */
fun coerceInIntRange(value: Int, min: Int, max: Int): Int {
    if (min > max) {
        throw IllegalArgumentException(
            "Cannot coerce value to an empty range: maximum $max is less than minimum $min."
        )
    }
    if (value < min) {
        return min
    }
    if (value > max) {
        return max
    }
    return value
}

/**
 * Same rules as the Int version, with no arithmetic, so extreme Long bounds need no overflow
 * handling.
 */
fun coerceInLongRange(value: Long, min: Long, max: Long): Long {
    if (min > max) {
        throw IllegalArgumentException(
            "Cannot coerce value to an empty range: maximum $max is less than minimum $min."
        )
    }
    if (value < min) {
        return min
    }
    if (value > max) {
        return max
    }
    return value
}

/**
 * A null value throws from !! before any comparison. A range whose start is not ≤ end, including
 * NaN bounds, throws. The result is start only when value is strictly below it, end only when
 * strictly above, otherwise value itself.
 */
fun coerceInRange(value: Float?, range: ClosedFloatingPointRange<Float>): Comparable<*>? {
    val start = range.start
    val end = range.endInclusive
    if (!(start <= end)) {
        throw IllegalArgumentException("Cannot coerce value to an empty range: $range.")
    }
    if (range.lessThanOrEquals(value!!, start) && !range.lessThanOrEquals(start, value)) {
        return start
    }
    return if (range.lessThanOrEquals(end, value) && !range.lessThanOrEquals(value, end)) end else value
}

/**
 * Zero and negative inputs become 1. Example: 0 gives 1, and 7 gives 7.
 */
fun atLeastOne(minutes: Long): Long {
    return when {
        minutes < 1 -> 1L
        else -> minutes
    }
}

/**
 * The receiving PlayerActivity must read the config under the same "player_config" key.
 */
fun createPlayerIntent(context: Context, config: PlayerConfig): Intent {
    return Intent(context, PlayerActivity::class.java).apply {
        putExtra("player_config", config)
    }
}

/**
 * A future that is already done is handled without suspending. A failure there rethrows the
 * wrapped cause, so callers see the original exception rather than ExecutionException.
 */
fun awaitFuture(future: w5.B_2<*>, continuation: kotlin.coroutines.Continuation<Any?>): Any? {
    try {
        if (future.isDone()) {
            return y1.h_2.g(future)
        }
    } catch (exception: ExecutionException) {
        throw exception.cause!!
    }

    // Suspend until the future completes, cancelling it if the coroutine is cancelled
    val cancellable = x9.k(1, continuation.intercepted())
    cancellable.s()
    future.a(m4.j_2(future, cancellable, 1), y1.m_2.INSTANCE)
    cancellable.u(Y8.h_2(24, future))
    return cancellable.r()
}

/**
 * Only the first "c#" is replaced, case-sensitively, and a string without it returns unchanged.
 * Example: "c#ui.Text" becomes "androidx.compose.ui.Text".
 */
fun replaceComposeMarker(descriptor: String): String {
    val markerIndex = descriptor.indexOf("c#", 0, false)
    if (markerIndex < 0) {
        return descriptor
    }

    return descriptor.replaceRange(
        markerIndex,
        markerIndex + 2,
        "androidx.compose."
    ).toString()
}

/**
 * The default offsets are the view's current translation, so a subclass that overrides neither
 * adds no movement. slide, parent and position are not read by these defaults.
 */
abstract class c_2 {
    open fun w(
        slide: FadeAndShortSlide,
        parent: ViewGroup,
        view: View,
        position: IntArray
    ): Float {
        return view.getTranslationX()
    }

    open fun x(
        slide: FadeAndShortSlide,
        parent: ViewGroup,
        view: View,
        position: IntArray
    ): Float {
        return view.getTranslationY()
    }
}
