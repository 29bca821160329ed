/*
 * Renders one cell of a Jetpack Compose lazy list or grid, or a whole section or screen, depending
 * on the integer kind given at construction. It does this by implementing a four-argument function
 * that receives the item scope, the item index, the Composer and the changed bitmask. The three
 * untyped slots items, callback and extra mean something different for each kind: usually a list
 * read at the index, a handler or view model, and extra state such as a map, a Context or the
 * selected key. Most branches cache click lambdas in remembered composer slots so they survive
 * recomposition, then pass data and lambdas to a card or screen composable. Kinds 1, 2 and 5 do no
 * skip check, and kinds 2 and 5 only forward to a full composable.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.content

import app.accounts.AccountsState
import accounts.AccountsViewModel
import android.content.Context
import com.branodor.features.admin.data.model.DgoAccount
import com.branodor.features.home.data.model.HomeItemModel
import com.branodor.features.offline.data.model.DownloadModel
import app.compose2.ComposeHelpers
import app.series.detail.DispatchLambda
import offline.downloads.DownloadActionLambda
import offline.downloads.OfflineViewModel
import androidx.compose.runtime.Composer
import app.account.LoginScreen
import app.player2.PlayerViewModel
import profile.AvatarClickHandler
import app.profile.edit.ProfileScreens
import app.radio.list.RadioActionLambda
import offline.series.ItemActionCallback
import offline.series.SeriesDownloadsViewModel
import series.SeriesNoOpAction
import series.SeriesPosterLambda
import app.ui.util.AppUiUtils
import java.io.File

/**
 * Holds each kind's inputs without types, and every branch of invoke casts them. A mismatch
 * between kind and the objects supplied therefore shows up as a ClassCastException only when the
 * cell is composed, not at construction.
 */
class ListItemComposable(
    val items: Any?,
    val callback: Any?,
    val extra: Any?,
    val kind: Int
) : Function4<Any?, Any?, Any?, Any?, Any?> {

    /**
     * Takes extra before callback and passes them to the primary constructor in swapped order, so
     * both constructors store items, callback, extra and kind in the same fields. The narrower
     * parameter types are not kept once the values are stored as Any?.
     */
    constructor(items: List<*>, extra: Any?, callback: Function1<*, Unit>, kind: Int)
        : this(items, callback, extra, kind)

    /**
     * p1 is the item scope, p2 the index, p3 the Composer and p4 the changed bitmask, and branches
     * that do not use a parameter never cast it. Any kind outside 0 to 7, including negative
     * values, falls to the else branch.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (kind) {
            0 -> {
                val itemScope = p1 as androidx.compose.foundation.lazy.LazyItemScope
                // The index is used directly to read items, so an index outside the list throws
                // instead of skipping the cell.
                val p2Int = (p2 as Number).toInt()
                val p3Typed = p3 as Composer
                val changed = (p4 as Number).toInt()
                val composerImpl = p3Typed as Composer
                // Changed flags for scope and index; the item is skipped when nothing changed
                var dirty = if ((changed and 6) == 0) (if (composerImpl.changed(itemScope)) 4 else 2) or changed else changed
                // Bits 0x30 describe the index the way bits 6 describe the scope. When they are 0
                // the caller gave no information, so the composer compares the index itself and
                // records 32 for changed or 16 for unchanged.
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composerImpl.changed(p2Int)) 32 else 16)
                }
                // Mask 0x93 keeps the scope and index bits plus bits 0x80 and 1, and it equals 146
                // only when scope reads 2, index reads 16, 0x80 is set and bit 1 is clear.
                // Example: changed = 0x80 with unchanged scope and index gives dirty = 0x80|2|16 =
                // 146. The first argument is then false, so the composer may skip the body.
                if (composerImpl.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                    val homeItem = (items as List<*>)[p2Int] as HomeItemModel
                    // In this branch the outer group wraps the whole cell and the inner group
                    // wraps only the remembered lambda. Each start is matched by an end on the
                    // same path so the slot table stays balanced.
                    composerImpl.startReplaceGroup(-179717872)
                    composerImpl.startReplaceGroup(-1633490746)
                    val haloFunction = callback as Function1<HomeItemModel, Unit>
                    val inputsChanged = composerImpl.changed(haloFunction) or composerImpl.changed(homeItem)
                    var haloAction = composerImpl.rememberedValue()
                    // The stored lambda is reused until the callback or item changes. Composer.Empty marks
                    // a slot that was never filled.
                    if (inputsChanged || haloAction === Composer.Empty) {
                        // Built from the current callback and item, so after either one changes
                        // the stored lambda captures the new values instead of stale ones.
                        haloAction = LaunchRefreshJob(haloFunction, homeItem, 0)
                        composerImpl.updateRememberedValue(haloAction)
                    }
                    composerImpl.endReplaceGroup()
                    val heroMap = extra as Map<String, Float>
                    // An id missing from the map gives null, which is passed on as the level for
                    // this tile with no default substituted.
                    val tileHaloLevel = heroMap[homeItem.id]
                    android.support.v4.media.session.b_2.b(homeItem, haloAction as Function0<Unit>, null, tileHaloLevel, p3Typed, 0, 4)
                    composerImpl.endReplaceGroup()
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            // Runs with no skip check, so the image request and modifiers are rebuilt on every
            // call; only the click lambda is cached.
            1 -> {
                val p2Int = (p2 as Number).toInt()
                val p3Typed = p3 as Composer
                val homeItem = (items as List<*>)[p2Int] as HomeItemModel
                val hostContext = extra as Context
                val requestBuilder = J4.h_2(hostContext)
                // Picks the first non-null of backdropUrl, banner and poster. Example: backdropUrl
                // null and banner set gives the banner; all three null gives a null source.
                val backdropOrBanner = homeItem.backdropUrl ?: homeItem.banner
                val fallbackSource = backdropOrBanner ?: homeItem.poster
                requestBuilder.c = fallbackSource
                requestBuilder.b()
                val imageRequest = requestBuilder.a()
                val altText = homeItem.titulo
                val centerGravity = U0.h_2.a
                val sizeModifier = D.K0_2.c
                val composerImpl = p3Typed as Composer
                composerImpl.startReplaceGroup(-1633490746)
                val haloFunction = callback as Function1<HomeItemModel, Unit>
                val inputsChanged = composerImpl.changed(haloFunction) or composerImpl.changed(homeItem)
                var haloAction = composerImpl.rememberedValue()
                // Keyed on the callback and the item, so a different item landing at the same
                // index gets a fresh handler.
                if (inputsChanged || haloAction === Composer.Empty) {
                    haloAction = ItemClickHandler(haloFunction, homeItem, 2)
                    composerImpl.updateRememberedValue(haloAction)
                }
                composerImpl.endReplaceGroup()
                val clickableImage = x.z_2.m(sizeModifier, false, null, haloAction as Function0<Unit>, 15)
                z4.p_2.b(imageRequest, altText, clickableImage, centerGravity, p3Typed, 1572864)
            }
            // Passes the two strings and the player view model straight through. p1, p2 and p4 are
            // not read, so only the composer argument matters for this kind.
            2 -> {
                val titleArg = items as String
                val keyArg = callback as String
                val playerState = extra as PlayerViewModel
                AppUiUtils.zennoTecSection(titleArg, keyArg, playerState, null, p3 as Composer, 0)
            }
            3 -> {
                val itemScope = p1 as androidx.compose.foundation.lazy.LazyItemScope
                val p2Int = (p2 as Number).toInt()
                val p3Typed = p3 as Composer
                val changed = (p4 as Number).toInt()
                val composerImpl = p3Typed as Composer
                var dirty = if ((changed and 6) == 0) (if (composerImpl.changed(itemScope)) 4 else 2) or changed else changed
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composerImpl.changed(p2Int)) 32 else 16)
                }
                if (composerImpl.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                    val dgoAccount = (items as List<*>)[p2Int] as DgoAccount
                    composerImpl.startReplaceGroup(-1826493753)
                    // Reading value during composition subscribes this cell to the state, so the
                    // card recomposes when either refresh id changes.
                    val accountsState: androidx.compose.runtime.State<*> = extra as androidx.compose.runtime.MutableState<*>
                    val refreshedNow = (accountsState.value as AccountsState).refreshingAccountId
                    // An account counts as running when its id equals refreshingAccountId and as
                    // recently refreshed when it equals justRefreshedAccountId. Both can be true
                    // together if the state holds the same id in both fields.
                    val isRunning = refreshedNow == dgoAccount.id
                    val recentlyRefreshed = (accountsState.value as AccountsState).justRefreshedAccountId == dgoAccount.id
                    composerImpl.startReplaceGroup(-1633490746)
                    val radioScreen = callback as AccountsViewModel
                    // changedInstance compares the view model by identity while changed compares
                    // the account by equality. An equal but newly built account therefore keeps
                    // the old lambda.
                    val inputsChanged = composerImpl.changedInstance(radioScreen) or composerImpl.changed(dgoAccount)
                    var actionCallback = composerImpl.rememberedValue()
                    if (inputsChanged || actionCallback === Composer.Empty) {
                        // RadioActionLambda is also used in kind 7; here it gets 11 and the
                        // account, there 13 and a series title.
                        actionCallback = RadioActionLambda(11, radioScreen, dgoAccount)
                        composerImpl.updateRememberedValue(actionCallback)
                    }
                    composerImpl.endReplaceGroup()
                    AppUiUtils.accountCard(dgoAccount, isRunning, recentlyRefreshed, actionCallback as Function0<Unit>, p3Typed, 0)
                    composerImpl.endReplaceGroup()
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            4 -> {
                val itemScope = p1 as androidx.compose.foundation.lazy.grid.LazyGridItemScope
                val p2Int = (p2 as Number).toInt()
                val p3Typed = p3 as Composer
                val changed = (p4 as Number).toInt()
                val composerImpl = p3Typed as Composer
                var dirty = if ((changed and 6) == 0) (if (composerImpl.changed(itemScope)) 4 else 2) or changed else changed
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composerImpl.changed(p2Int)) 32 else 16)
                }
                if (composerImpl.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                    val keyName = (items as List<*>)[p2Int] as String
                    composerImpl.startReplaceGroup(-80611842)
                    // The cell is current when its name equals extra. A null extra matches no
                    // name, because every name is cast to a non-null String.
                    val isCurrent = keyName == extra as String?
                    val avatarSrc = "https://avatars.example/api/avatares/" + keyName
                    val centerAlignment = U0.h_2.a
                    val baseModifier = D.e_2.i(w0.n_2.p, 1.0f)
                    // The same 10f radius builds both the clip shape and the border shape, so
                    // their outlines line up.
                    val cornerRadius = 10f
                    val clippedModifier = A0.j_2.b(baseModifier, L.f_2.a(cornerRadius))
                    // The current entry gets a 2f border in TextColorLight and every other entry
                    // gets a 0f border, so each cell has the same modifier chain.
                    val borderWidth = if (isCurrent) 2f else 0f
                    val borderTint = if (isCurrent) ProfileScreens.TextColorLight else D0.v_2.h
                    val borderModifier = x.z_2.h(clippedModifier, borderWidth, borderTint, L.f_2.a(cornerRadius))
                    composerImpl.startReplaceGroup(-1633490746)
                    val selectHandler = callback as Function1<String, Unit>
                    val inputsChanged = composerImpl.changed(selectHandler) or composerImpl.changed(keyName)
                    var thunk = composerImpl.rememberedValue()
                    if (inputsChanged || thunk === Composer.Empty) {
                        thunk = AvatarClickHandler(selectHandler, keyName, 0)
                        composerImpl.updateRememberedValue(thunk)
                    }
                    composerImpl.endReplaceGroup()
                    // The click modifier wraps the bordered, clipped modifier, so the tap target
                    // matches the visible tile.
                    val clickable = x.z_2.m(borderModifier, false, null, thunk as Function0<Unit>, 15)
                    z4.p_2.b(avatarSrc, keyName, clickable, centerAlignment, p3Typed, 1572864)
                    composerImpl.endReplaceGroup()
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            5 -> {
                // Forwards the nav controller and both callbacks to LoginScreen; the index and
                // changed flags are ignored.
                val navHost = items as androidx.navigation.NavHostController
                val onSignIn = callback as Function0<Unit>
                val onBack = extra as Function0<Unit>
                LoginScreen(navHost, onSignIn, onBack, null, p3 as Composer, 0)
            }
            6 -> {
                val itemScope = p1 as androidx.compose.foundation.lazy.grid.LazyGridItemScope
                val p2Int = (p2 as Number).toInt()
                val p3Typed = p3 as Composer
                val changed = (p4 as Number).toInt()
                val composerImpl = p3Typed as Composer
                var dirty = if ((changed and 6) == 0) (if (composerImpl.changed(itemScope)) 4 else 2) or changed else changed
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composerImpl.changed(p2Int)) 32 else 16)
                }
                if (composerImpl.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                    val downloadModel = (items as List<*>)[p2Int] as DownloadModel
                    composerImpl.startReplaceGroup(1153418455)
                    // A local poster is preferred: a .webp file beside the downloaded file, named
                    // from d8.i_2.J of that file. It is used only if it exists on disk.
                    var posterSource: Any? = null
                    val localPathFile = downloadModel.localPath
                    if (localPathFile != null) {
                        val diskFile = File(localPathFile)
                        val parentFolder = diskFile.parentFile
                        if (parentFolder != null) {
                            val cachedHash = d8.i_2.J(diskFile) + ".webp"
                            val candidate = File(parentFolder, cachedHash)
                            if (candidate.exists()) {
                                posterSource = candidate
                            }
                        }
                    }
                    // With no local poster, posterUrl is used unless v9.e_2.i0 returns true for
                    // it, in which case the source stays null.
                    if (posterSource == null) {
                        val posterUrl = downloadModel.posterUrl
                        posterSource = if (v9.e_2.i0(posterUrl)) null else posterUrl
                    }
                    val cardTitle = downloadModel.title
                    // The conditional remember has its own group nested inside this one. The slot
                    // layout then stays aligned whether or not the long-press branch runs, for
                    // example when localPath turns null between recompositions.
                    composerImpl.startReplaceGroup(1284142690)
                    val empty = Composer.Empty
                    val clearOverlayToggle = extra as OfflineViewModel
                    val longPressArg = callback as Function1<*, *>?
                    var longPressAction: Function0<Unit>? = null
                    // A long-press action is built only when a callback was supplied and the
                    // download has a localPath; otherwise null is passed on.
                    if (longPressArg != null && downloadModel.localPath != null) {
                        composerImpl.startReplaceGroup(-1746271574)
                        val inputsChanged = composerImpl.changedInstance(clearOverlayToggle) or composerImpl.changed(downloadModel) or composerImpl.changed(longPressArg)
                        var dispatch = composerImpl.rememberedValue()
                        if (inputsChanged || dispatch === empty) {
                            dispatch = DispatchLambda(clearOverlayToggle, downloadModel, longPressArg, 6)
                            composerImpl.updateRememberedValue(dispatch)
                        }
                        longPressAction = dispatch as Function0<Unit>
                        composerImpl.endReplaceGroup()
                    }
                    composerImpl.endReplaceGroup()
                    composerImpl.startReplaceGroup(-1633490746)
                    // The tap lambda is keyed only on the view model instance and the model, so
                    // changing the long-press callback does not rebuild it.
                    val modelChanged = composerImpl.changedInstance(clearOverlayToggle) or composerImpl.changed(downloadModel)
                    var itemAction = composerImpl.rememberedValue()
                    if (modelChanged || itemAction === empty) {
                        itemAction = DownloadActionLambda(clearOverlayToggle, downloadModel, 3)
                        composerImpl.updateRememberedValue(itemAction)
                    }
                    composerImpl.endReplaceGroup()
                    androidx.fragment.app.Q_2.b(posterSource, cardTitle, longPressAction, itemAction as Function0<Unit>, null, p3Typed, 0)
                    composerImpl.endReplaceGroup()
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            7 -> {
                val itemScope = p1 as androidx.compose.foundation.lazy.grid.LazyGridItemScope
                val p2Int = (p2 as Number).toInt()
                val p3Typed = p3 as Composer
                val changed = (p4 as Number).toInt()
                val composerImpl = p3Typed as Composer
                var dirty = if ((changed and 6) == 0) (if (composerImpl.changed(itemScope)) 4 else 2) or changed else changed
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composerImpl.changed(p2Int)) 32 else 16)
                }
                if (composerImpl.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                    // Each list entry pairs a series title with a map of its episodes and is split
                    // by the Map.Entry component functions.
                    val (seriesId, episodesRaw) = (items as List<*>)[p2Int] as Map.Entry<*, *>
                    composerImpl.startReplaceGroup(-1318843320)
                    val seriesTitle = seriesId as String
                    val episodesMap = episodesRaw as Map<*, *>
                    // Takes the first episode in the order T7.r.Q yields its values that has a
                    // localPath. If none has one, no local poster is looked up.
                    val episodeEntry = T7.r.Q(episodesMap.values).firstOrNull { model -> (model as DownloadModel).localPath != null } as DownloadModel?
                    val localPathFile = episodeEntry?.localPath
                    var offlinePosterFile: File? = null
                    if (localPathFile != null) {
                        // serie_poster.webp is looked up two levels above the episode file, in the
                        // parent of the episode's folder, and kept only if it exists.
                        val dirContainer = File(localPathFile).parentFile
                        if (dirContainer != null) {
                            val seasonFolder = dirContainer.parentFile
                            if (seasonFolder != null) {
                                offlinePosterFile = File(seasonFolder, "serie_poster.webp")
                                if (!offlinePosterFile.exists()) {
                                    offlinePosterFile = null
                                }
                            }
                        }
                    }
                    // Uses the local poster file when one was found, else the posterUrl of the
                    // episode T7.q_2.i0 returns; the result may be null.
                    val posterCandidate = offlinePosterFile ?: (T7.q_2.i0(T7.r.Q(episodesMap.values)) as DownloadModel?)?.posterUrl
                    composerImpl.startReplaceGroup(-1633490746)
                    val titleChanged = composerImpl.changed(seriesTitle)
                    var clickRunner = composerImpl.rememberedValue()
                    val empty = Composer.Empty
                    // Rebuilt only when the title changes. The state object from extra is read and
                    // captured at that moment.
                    if (titleChanged || clickRunner === empty) {
                        val posterRunner = extra as androidx.compose.runtime.MutableState<*>
                        clickRunner = SeriesPosterLambda(seriesTitle, posterRunner, 1)
                        composerImpl.updateRememberedValue(clickRunner)
                    }
                    composerImpl.endReplaceGroup()
                    composerImpl.startReplaceGroup(-1633490746)
                    val deleteViewModel = callback as SeriesDownloadsViewModel
                    // Keyed on the view model's identity and the title. The delete lambda takes 13
                    // and the title, where kind 3 passed 11 and an account.
                    val inputsChanged = composerImpl.changedInstance(deleteViewModel) or composerImpl.changed(seriesTitle)
                    var removeThunk = composerImpl.rememberedValue()
                    if (inputsChanged || removeThunk === empty) {
                        removeThunk = RadioActionLambda(13, deleteViewModel, seriesTitle)
                        composerImpl.updateRememberedValue(removeThunk)
                    }
                    composerImpl.endReplaceGroup()
                    ComposeHelpers.ItemPlaceholder(posterCandidate, seriesTitle, clickRunner as Function0<Unit>, removeThunk as Function0<Unit>, null, p3Typed, 384)
                    composerImpl.endReplaceGroup()
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            else -> {
                // Every other kind value shows one download per cell, like kind 6 but with a
                // two-step thumbnail lookup.
                val itemScope = p1 as androidx.compose.foundation.lazy.grid.LazyGridItemScope
                val p2Int = (p2 as Number).toInt()
                val p3Typed = p3 as Composer
                val changed = (p4 as Number).toInt()
                val composerImpl = p3Typed as Composer
                var dirty = if ((changed and 6) == 0) (if (composerImpl.changed(itemScope)) 4 else 2) or changed else changed
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composerImpl.changed(p2Int)) 32 else 16)
                }
                if (composerImpl.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                    val singleDownload = (items as List<*>)[p2Int] as DownloadModel
                    composerImpl.startReplaceGroup(-14387574)
                    var thumbnailFile: File? = null
                    val episodePath = singleDownload.localPath
                    if (episodePath != null) {
                        val episodeFile = File(episodePath)
                        val parent = episodeFile.parentFile
                        if (parent != null) {
                            val webpHash = d8.i_2.J(episodeFile) + ".webp"
                            val resolved = File(parent, webpHash)
                            if (resolved.exists()) {
                                thumbnailFile = resolved
                            }
                        }
                        // If no hashed .webp sits beside the episode, serie_poster.webp two
                        // folders up is tried next. If both are missing thumbnailFile stays null,
                        // and with no localPath neither lookup runs.
                        if (thumbnailFile == null) {
                            val seasonFolder = File(episodePath).parentFile?.parentFile
                            if (seasonFolder != null) {
                                val serialThumb = File(seasonFolder, "serie_poster.webp")
                                if (serialThumb.exists()) {
                                    thumbnailFile = serialThumb
                                }
                            }
                        }
                    }
                    composerImpl.startReplaceGroup(415194498)
                    val empty = Composer.Empty
                    val viewModel = extra as SeriesDownloadsViewModel
                    val longPressArg = callback as Function1<*, *>?
                    var longPressAction: Function0<Unit>? = null
                    // Same rule as kind 6: a long-press action needs both a callback and a
                    // localPath, otherwise null is passed.
                    if (longPressArg != null && singleDownload.localPath != null) {
                        composerImpl.startReplaceGroup(-1746271574)
                        val inputsChanged = composerImpl.changedInstance(viewModel) or composerImpl.changed(singleDownload) or composerImpl.changed(longPressArg)
                        var dispatch = composerImpl.rememberedValue()
                        if (inputsChanged || dispatch === empty) {
                            dispatch = DispatchLambda(viewModel, singleDownload, longPressArg, 7)
                            composerImpl.updateRememberedValue(dispatch)
                        }
                        longPressAction = dispatch as Function0<Unit>
                        composerImpl.endReplaceGroup()
                    }
                    composerImpl.endReplaceGroup()
                    composerImpl.startReplaceGroup(1849434622)
                    // Remembered with no keys, so SeriesNoOpAction.INSTANCE is stored once and
                    // kept while the cell stays in composition.
                    var cancelRetryHandler = composerImpl.rememberedValue()
                    if (cancelRetryHandler === empty) {
                        cancelRetryHandler = SeriesNoOpAction.INSTANCE
                        composerImpl.updateRememberedValue(cancelRetryHandler)
                    }
                    composerImpl.endReplaceGroup()
                    composerImpl.startReplaceGroup(-1633490746)
                    val modelChanged = composerImpl.changedInstance(viewModel) or composerImpl.changed(singleDownload)
                    var deleteHandler = composerImpl.rememberedValue()
                    // Rebuilt when the view model instance or the download changes, so the handler
                    // always captures the download shown in this cell.
                    if (modelChanged || deleteHandler === empty) {
                        deleteHandler = ItemActionCallback(viewModel, singleDownload, 0)
                        composerImpl.updateRememberedValue(deleteHandler)
                    }
                    composerImpl.endReplaceGroup()
                    androidx.leanback.transition.g_2.d(singleDownload, cancelRetryHandler as Function0<Unit>, deleteHandler as Function0<Unit>, longPressAction, thumbnailFile, null, p3Typed, 48, 32)
                    composerImpl.endReplaceGroup()
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
        }
        // Every branch returns Unit. Output goes through the composer, not through the return
        // value.
        return Unit
    }
}
