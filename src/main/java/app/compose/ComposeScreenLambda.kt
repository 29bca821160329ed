/*
 * Renders several separate pieces of UI from one class: the constructors store a case number and
 * three untyped values, and invoke switches on that number, casts the three values to whatever the
 * chosen branch needs and emits UI through the given Composer. The branches cover a
 * notification-permission sheet, an icon card, top-bar actions, a rewards screen, a dropdown menu,
 * the downloaded-music screen, a player error overlay and, for any other number, a home list item.
 * The fields are the only shared state. Each click handler is stored in the composer's remembered
 * slots inside its own replace group, so handlers survive recomposition and are rebuilt only when
 * their inputs change. A value of the wrong type given to a constructor is not rejected when the
 * object is built; it fails with a cast exception only once invoke reaches the branch that casts
 * it.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.compose

import D.C_2
import D.E0_2
import androidx.compose.foundation.layout.RowScope as H0_2
import D.K0_2
import D.m0_2
import D.m_2
import D.t_2
import androidx.compose.foundation.layout.PaddingValues as v0_2
import D.x_2
import androidx.compose.foundation.layout.PaddingValues as z0_2
import D.z_2
import actions.IndexedAction
import com.branodor.core.network.api.dto.recompensas.RecompensasEstadoDto
import components.AppButtons
import d.i_2
import player.W4_2
import player.d3_2
import player.f3_2
import player.h1_2
import player.i0_2
import player.j0_2
import androidx.compose.material3.Typography as p5_2
import player.q5_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import g0.r
import handlers.ViewModelHandler
import app.home.ui2.HomeState
import labels.LabelContent
import app.library.DownloadFilter
import library.ListPlaybackAction
import app.library.MusicState
import app.library.MusicViewModel
import menus.MenuItemAction
import player.PlayerUiState
import player.PlayerViewModel
import playeroverlay.OverlayComposables
import plan.RecompensasState
import rewards.RecompensasViewModel
import rewardsui.RecompensasAction
import rewardsui.RecompensasScreen
import toolbar.StateAction
import topbar.TopBarComposables
import topbar.TopBarState
import w0.n_2

/**
 * Composable lambda bodies of several screens, selected by [caseIndex].
 */
class ComposeScreenLambda : Function3<Any?, l, Int, Unit> {

    /**
     * Chooses the branch of invoke. Values 0 to 6 each have their own body, and any other value,
     * such as 7 or -1, falls to the home list item branch. The field is fixed at construction, so
     * one instance always renders the same piece of UI.
     */
    @JvmField
    val caseIndex: Int

    /**
     * Untyped, and each branch casts it differently: most branches expect a MutableState whose
     * value is dialog, top-bar, rewards, music, player or home state, while case 1 expects an
     * ImageVector. callbackB and extraRef below are untyped in the same way, and each branch reads
     * them as its own types.
     */
    @JvmField
    val stateA: Any?

    @JvmField
    val callbackB: Any?

    @JvmField
    val extraRef: Any?

    constructor(caseIndex: Int, stateA: MutableState<*>, extraRef: MutableState<*>, callbackB: Any?) {
        // Stores the four arguments unchanged. The order of the assignments makes no difference,
        // because each field is written exactly once.
        this.caseIndex = caseIndex
        this.stateA = stateA
        this.callbackB = callbackB
        this.extraRef = extraRef
    }

    /**
     * Stores the same fields as the first constructor. The only difference is that extraRef may be
     * any value, such as the RecompensasViewModel used in case 3 or the option list used in case
     * 4.
     */
    constructor(caseIndex: Int, stateA: MutableState<*>, extraRef: Any?, callbackB: Any?) {
        this.caseIndex = caseIndex
        this.extraRef = extraRef
        this.callbackB = callbackB
        this.stateA = stateA
    }

    /**
     * The only constructor that accepts a stateA which is not a MutableState. Case 1 needs this
     * because it casts stateA to an ImageVector.
     */
    constructor(stateA: Any?, extraRef: Any?, callbackB: Any?, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.stateA = stateA
        this.extraRef = extraRef
        this.callbackB = callbackB
    }

    /**
     * flags carries change bits from the caller and is tested before anything is emitted. Every
     * branch casts scope first, so a receiver of the wrong type throws before the skip test runs.
     */
    override fun invoke(scope: Any?, composer: Composer, flags: Int) {
        when (caseIndex) {
            0 -> {
                // Notification permission bottom sheet
                scope as C_2
                // Skipping requires the masked value to be exactly 16 and the composer to report
                // skipping. For example, flags 0x10 masks to 16 and may skip, while flags 0x11
                // masks to 17 and always composes.
                if ((flags and 0x11) == 16 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    val modifier = n_2.p
                    val columnModifier = D.e_2.y(modifier, 24f)
                    val columnPolicy = z_2.a(m_2.h(16f), w0.b_2.B, composer, 6)
                    val composerImpl = composer as Composer
                    // The key hash, composition local map and materialized modifier are read
                    // before the node is opened, and each is written onto the node once it exists.
                    val keyHash = composerImpl.compositeKeyHashCode.hashCode()
                    val localMap = composerImpl.currentCompositionLocalMap
                    val materializedModifier = w0.a_2.c(composer, columnModifier)
                    val nodeFactory = W0.g_2.b
                    // Opens the outer column node. While the composer is inserting, a new node is
                    // created from nodeFactory; otherwise the existing node is reused. The node
                    // stays open until the second endNode at the end of the branch.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    val setMeasurePolicy = W0.g_2.f
                    // Each value is handed to r.F together with the matching setter from W0.g_2.
                    // The key hash is also passed through r.B with its own setter.
                    r.F(composer, setMeasurePolicy, columnPolicy)
                    val setLocalMap = W0.g_2.e
                    r.F(composer, setLocalMap, localMap)
                    val setKeyHash = W0.g_2.g
                    r.F(composer, setKeyHash, keyHash)
                    val applyKeyHash = W0.g_2.h
                    r.B(composer, applyKeyHash)
                    val setModifier = W0.g_2.d
                    r.F(composer, setModifier, materializedModifier)
                    val typography = q5_2.a
                    // The title uses the titleLarge style and the body text below uses bodyMedium.
                    // Both styles come from the same typography local, read through consume.
                    W4_2.b("Activar notificaciones", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        (composerImpl.consume(typography) as p5_2).titleLarge, composer, 6, 0, 131070)
                    W4_2.b("Para mostrarte el progreso de las descargas y los controles del reproductor en la barra de estado, Lumora necesita permiso para mostrar notificaciones. Si decides no activarlas, todo sigue funcionando \u2014 solo no las ver\u00e1s.",
                        null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, (composerImpl.consume(typography) as p5_2).bodyMedium, composer, 0, 0,
                        131070)
                    val rowArrangement = m_2.h(8f)
                    val fullWeight = 1.0f
                    // The button row is a second node nested inside the column. It reuses the same
                    // nodeFactory and setters, so its properties go to the row and not to the
                    // column.
                    val rowModifier = K0_2.f(modifier, 1.0f)
                    val rowPolicy = E0_2.a(rowArrangement, w0.b_2.y, composer, 6)
                    val rowKeyHash = composerImpl.compositeKeyHashCode.hashCode()
                    val rowLocalMap = composerImpl.currentCompositionLocalMap
                    val rowMaterializedModifier = w0.a_2.c(composer, rowModifier)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    r.F(composer, setMeasurePolicy, rowPolicy)
                    r.F(composer, setLocalMap, rowLocalMap)
                    // The row's key hash goes through a single u.a_2.q call that takes both
                    // setters, instead of the separate r.F and r.B calls used for the column.
                    u.a_2.q(rowKeyHash, composer, setKeyHash, composer, applyKeyHash)
                    r.F(composer, setModifier, rowMaterializedModifier)
                    if (!(1.0f > 0.0)) {
                        E.a_2.a("invalid weight; must be greater than zero")
                    }
                    // The literal 1.0f passes both the positive-weight guard above and the
                    // Float.MAX_VALUE clamp, so m0_2 receives 1.0f and true.
                    val dismissWeight = m0_2(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true)
                    // The replace group gives this handler its own remembered slot.
                    // rememberedValue returns the value stored on the previous composition, or
                    // Composer.Empty the first time.
                    composerImpl.startReplaceGroup(-1633490746)
                    val dialogState = stateA as MutableState<*>
                    val dialogChanged = composerImpl.changed(dialogState)
                    var dismissAction = composerImpl.rememberedValue()
                    val empty = Composer.Empty
                    // The dismiss action is rebuilt when dialogState changed or the stored value
                    // is still the Composer.Empty marker. extraRef is not part of the check.
                    if (dialogChanged || dismissAction === empty) {
                        // extraRef is cast to MutableState when the action is built, so case 0
                        // needs a MutableState there even though the field is typed Any?.
                        dismissAction = StatePairAction(extraRef as MutableState<*>, dialogState, 1)
                        composerImpl.updateRememberedValue(dismissAction)
                    }
                    composerImpl.endReplaceGroup()
                    // The dismiss call is emitted before the confirm call, which fixes the order
                    // of the two buttons inside the row.
                    f3_2.p(dismissAction as () -> Unit, dismissWeight, false, null, null, null,
                        ScreenComposables.dismissContent, composer, 805306368, 508)
                    if (!(1.0f > 0.0)) {
                        E.a_2.a("invalid weight; must be greater than zero")
                    }
                    val confirmWeight = m0_2(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else fullWeight, true)
                    // This group uses the same key as the dismiss group, but it sits at a later
                    // position, so it keeps its own remembered slot.
                    composerImpl.startReplaceGroup(-1633490746)
                    // dialogState is checked again because each changed call records its value in
                    // the current group's slot. changedInstance compares by identity, so a new
                    // launcher object rebuilds the action even if the dialog state is the same.
                    val dialogChangedAgain = composerImpl.changed(dialogState)
                    // callbackB must be an i_2 here. The confirm action receives both the launcher
                    // and the dialog state, together with the code 22.
                    val launcher = callbackB as i_2
                    val confirmChanged = dialogChangedAgain or composerImpl.changedInstance(launcher)
                    var confirmAction = composerImpl.rememberedValue()
                    if (confirmChanged || confirmAction === empty) {
                        confirmAction = IndexedAction(22, launcher, dialogState)
                        composerImpl.updateRememberedValue(confirmAction)
                    }
                    composerImpl.endReplaceGroup()
                    f3_2.b(confirmAction as () -> Unit, confirmWeight, false, null, null, null, null, null,
                        ScreenComposables.confirmContent, composer, 805306368, 508)
                    // Two endNode calls close the row and then the column, matching the two
                    // startReusableNode calls above. Dropping either one would leave a node open.
                    composerImpl.endNode()
                    composerImpl.endNode()
                }
            }
            1 -> {
                // Card row: icon, then title and subtitle
                scope as C_2
                if ((flags and 0x11) == 16 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    val modifier = n_2.p
                    // The same spacing value, 16f, pads the row and sizes the gap between the icon
                    // and the text, so changing it changes both.
                    val rowModifier = K0_2.f(modifier, 1.0f)
                    val spacing = 16f
                    val paddedRowModifier = D.e_2.y(rowModifier, spacing)
                    val centerVertically = w0.b_2.z
                    val rowPolicy = E0_2.a(m_2.a, centerVertically, composer, 48)
                    val composerImpl = composer as Composer
                    val keyHash = composerImpl.compositeKeyHashCode.hashCode()
                    val localMap = composerImpl.currentCompositionLocalMap
                    val materializedModifier = w0.a_2.c(composer, paddedRowModifier)
                    val nodeFactory = W0.g_2.b
                    // Opens the outer row node, which the second endNode closes. The column for
                    // the text is nested inside it.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    val setMeasurePolicy = W0.g_2.f
                    r.F(composer, setMeasurePolicy, rowPolicy)
                    val setLocalMap = W0.g_2.e
                    r.F(composer, setLocalMap, localMap)
                    val setKeyHash = W0.g_2.g
                    r.F(composer, setKeyHash, keyHash)
                    val applyKeyHash = W0.g_2.h
                    r.B(composer, applyKeyHash)
                    val setModifier = W0.g_2.d
                    r.F(composer, setModifier, materializedModifier)
                    // The icon is sized with 36f, and its tint is derived by i0_2.a from the
                    // consumed color scheme.
                    val iconModifier = K0_2.o(modifier, 36f)
                    val colorScheme = j0_2.a
                    val iconTint = i0_2.a(composerImpl.consume(colorScheme))
                    // stateA is cast to ImageVector here, which only the third constructor can
                    // supply.
                    h1_2.a(stateA as androidx.compose.ui.graphics.vector.ImageVector, null, iconModifier, iconTint, composer, 432, 0)
                    D.e_2.g(composer, K0_2.o(modifier, spacing))
                    val columnModifier = K0_2.f(modifier, 1.0f)
                    val columnPolicy = z_2.a(m_2.c, w0.b_2.B, composer, 0)
                    val columnKeyHash = composerImpl.compositeKeyHashCode.hashCode()
                    val columnLocalMap = composerImpl.currentCompositionLocalMap
                    val columnMaterializedModifier = w0.a_2.c(composer, columnModifier)
                    // Opens the text column inside the row. The first endNode below closes it.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    r.F(composer, setMeasurePolicy, columnPolicy)
                    r.F(composer, setLocalMap, columnLocalMap)
                    u.a_2.q(columnKeyHash, composer, setKeyHash, composer, applyKeyHash)
                    r.F(composer, setModifier, columnMaterializedModifier)
                    val typography = q5_2.a
                    val titleStyle = (composerImpl.consume(typography) as p5_2).titleMedium
                    // extraRef and callbackB must both be non-null Strings, used as title and
                    // subtitle. A null value throws at the cast.
                    val titleWeight = l1.k.t
                    W4_2.b(extraRef as String, null, 0L, 0L, titleWeight, 0L, null, 0L, 0, false, 0, 0, titleStyle,
                        composer, 1572864, 0, 131006)
                    val subtitleStyle = (composerImpl.consume(typography) as p5_2).bodySmall
                    // The subtitle color comes from i0_2.s applied to the same color scheme used
                    // for the icon tint.
                    val subtitleColor = i0_2.s(composerImpl.consume(colorScheme))
                    W4_2.b(callbackB as String, null, subtitleColor, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        subtitleStyle, composer, 0, 0, 131066)
                    // Closes the text column and then the row, in reverse order of opening.
                    composerImpl.endNode()
                    composerImpl.endNode()
                }
            }
            2 -> {
                // Top app bar actions, shown only while something is selected
                scope as H0_2
                if ((flags and 0x11) == 16 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else if (((stateA as MutableState<*>).value as TopBarState).selection != null) {
                    val composerImpl = composer as Composer
                    // Both actions are remembered with no keys. Each is created on the first
                    // composition and then kept, even if extraRef or callbackB later refer to
                    // other states.
                    composerImpl.startReplaceGroup(5004770)
                    var firstAction = composerImpl.rememberedValue()
                    val empty = Composer.Empty
                    if (firstAction === empty) {
                        // The first action wraps extraRef with code 25 and the second wraps
                        // callbackB with code 26, so both fields must be MutableState values.
                        firstAction = StateAction(extraRef as MutableState<*>, 25)
                        composerImpl.updateRememberedValue(firstAction)
                    }
                    composerImpl.endReplaceGroup()
                    // Each action is passed to f3_2.h together with its icon content from
                    // TopBarComposables.
                    f3_2.h(firstAction as () -> Unit, null, false, null, null, TopBarComposables.firstActionIcon,
                        composer, 1572870, 62)
                    composerImpl.startReplaceGroup(5004770)
                    var secondAction = composerImpl.rememberedValue()
                    if (secondAction === empty) {
                        secondAction = StateAction(callbackB as MutableState<*>, 26)
                        composerImpl.updateRememberedValue(secondAction)
                    }
                    composerImpl.endReplaceGroup()
                    f3_2.h(secondAction as () -> Unit, null, false, null, null, TopBarComposables.secondActionIcon,
                        composer, 1572870, 62)
                }
            }
            3 -> {
                // Rewards screen: loading, error or content
                val padding = scope as v0_2
                // When flags and 6 is zero, the padding's change bits are worked out here: 4 if
                // composer.changed(padding) reports a change, 2 otherwise. For example, flags 16
                // with unchanged padding becomes 18.
                val dirtyFlags = if ((flags and 6) == 0) {
                    flags or (if ((composer as Composer).changed(padding)) 4 else 2)
                } else {
                    flags
                }
                // Skipping needs the masked value to be exactly 18. For example, 18 masks to 18
                // and may skip, while 20 (16 plus a changed padding) masks to 16 and always
                // composes.
                if ((dirtyFlags and 0x13) == 18 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    val rewardsState: State<*> = stateA as MutableState<*>
                    // estado is taken once here, while loading, error and message are read from
                    // the same state object further down.
                    val estado: RecompensasEstadoDto? = (rewardsState.value as RecompensasState).estado
                    val modifier = n_2.p
                    val boxModifier = D.e_2.x(K0_2.c, padding)
                    val boxPolicy = t_2.d(w0.b_2.p, false)
                    val composerImpl = composer as Composer
                    val keyHash = composerImpl.compositeKeyHashCode.hashCode()
                    val localMap = composerImpl.currentCompositionLocalMap
                    val materializedModifier = w0.a_2.c(composer, boxModifier)
                    val nodeFactory = W0.g_2.b
                    // Opens the single box node that holds every rewards variant. The endNode
                    // after the branch chain closes it.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    r.F(composer, W0.g_2.f, boxPolicy)
                    r.F(composer, W0.g_2.e, localMap)
                    r.F(composer, W0.g_2.g, keyHash)
                    r.B(composer, W0.g_2.h)
                    r.F(composer, W0.g_2.d, materializedModifier)
                    val boxScope = x_2.a
                    // The progress indicator appears only while loading with no data yet. With
                    // loading true and an estado already present, the chain reaches the content
                    // branch, so the existing data stays on screen.
                    if ((rewardsState.value as RecompensasState).loading && estado == null) {
                        composerImpl.startReplaceGroup(-147281673)
                        d3_2.a(boxScope.a(modifier, w0.b_2.t), RecompensasScreen.accentColor, 0.0f, 0L, 0, 0.0f,
                            composer, 48, 60)
                        composerImpl.endReplaceGroup()
                    } else {
                        val errorText = (rewardsState.value as RecompensasState).error
                        val viewModel = extraRef as RecompensasViewModel
                        // The error screen appears only when there is no estado. If both an error
                        // and an estado are set, the content branch is chosen.
                        if (errorText != null && estado == null) {
                            composerImpl.startReplaceGroup(-147277781)
                            val message = (rewardsState.value as RecompensasState).error ?: ""
                            composerImpl.startReplaceGroup(5004770)
                            // The retry action is RecompensasAction with viewModel and 2. It is
                            // rebuilt only when the viewModel instance changes.
                            val viewModelChanged = composerImpl.changedInstance(viewModel)
                            var retryAction = composerImpl.rememberedValue()
                            if (viewModelChanged || retryAction === Composer.Empty) {
                                retryAction = RecompensasAction(viewModel, 2)
                                composerImpl.updateRememberedValue(retryAction)
                            }
                            composerImpl.endReplaceGroup()
                            RecompensasScreen.ErrorContent(message, retryAction as () -> Unit, composer, 48)
                            composerImpl.endReplaceGroup()
                        } else if (estado != null) {
                            composerImpl.startReplaceGroup(-147274916)
                            // The content receives the estado, the state's message, the view model
                            // and callbackB, which must be a () -> Unit.
                            RecompensasScreen.RecompensasContent(estado,
                                (rewardsState.value as RecompensasState).message, viewModel,
                                callbackB as () -> Unit, composer, 512)
                            composerImpl.endReplaceGroup()
                        } else {
                            // An empty group is emitted when no case matches, for example with
                            // loading false, error null and estado null.
                            composerImpl.startReplaceGroup(-270497965)
                            composerImpl.endReplaceGroup()
                        }
                    }
                    composerImpl.endNode()
                }
            }
            4 -> {
                // Dropdown menu with one item per option
                scope as C_2
                if ((flags and 0x11) == 16 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    (extraRef as ArrayList<*>).forEachIndexed { index, item ->
                        val option = item as String
                        // Each option string becomes label content through LabelContent(option,
                        // 9), built inside q0.e_2.e under a fixed key. A non-String entry throws
                        // at the cast above.
                        val itemText = q0.e_2.e(-1646846850, LabelContent(option, 9), composer)
                        val composerImpl = composer as Composer
                        // Each loop pass opens its own replace group with the same key. Their
                        // positions in sequence keep the remembered slots of the items apart.
                        composerImpl.startReplaceGroup(-1746271574)
                        val onSelect = callbackB as (Any?) -> Unit
                        // The select action is rebuilt when onSelect no longer equals its stored
                        // value or when the item's index differs from the one stored at this
                        // position.
                        val changed = composerImpl.changed(onSelect) or composerImpl.changed(index)
                        var selectAction = composerImpl.rememberedValue()
                        if (changed || selectAction === Composer.Empty) {
                            // MenuItemAction gets the index, stateA and onSelect, so stateA must
                            // be a MutableState in case 4.
                            selectAction = MenuItemAction(index, stateA as MutableState<*>, onSelect)
                            composerImpl.updateRememberedValue(selectAction)
                        }
                        composerImpl.endReplaceGroup()
                        // The label content and the select action are passed to d0.m_2.b.
                        d0.m_2.b(itemText, selectAction as () -> Unit, null, null, null, false, null, null,
                            composer, 6, 508)
                    }
                }
            }
            5 -> {
                // Downloaded music: filter bar, artist songs, artists or songs
                val padding = scope as v0_2
                // Same change-bit rule as the rewards branch: flags 16 with unchanged padding
                // becomes 18, which may skip.
                val dirtyFlags = if ((flags and 6) == 0) {
                    flags or (if ((composer as Composer).changed(padding)) 4 else 2)
                } else {
                    flags
                }
                if ((dirtyFlags and 0x13) == 18 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    val columnModifier = D.e_2.x(K0_2.c, padding)
                    val columnPolicy = z_2.a(m_2.c, w0.b_2.B, composer, 0)
                    val composerImpl = composer as Composer
                    val keyHash = composerImpl.compositeKeyHashCode.hashCode()
                    val localMap = composerImpl.currentCompositionLocalMap
                    val materializedModifier = w0.a_2.c(composer, columnModifier)
                    val nodeFactory = W0.g_2.b
                    // Opens the column node that holds the filter bar and the list below it. The
                    // endNode at the end of the branch closes it.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    r.F(composer, W0.g_2.f, columnPolicy)
                    r.F(composer, W0.g_2.e, localMap)
                    r.F(composer, W0.g_2.g, keyHash)
                    r.B(composer, W0.g_2.h)
                    r.F(composer, W0.g_2.d, materializedModifier)
                    // This group is opened and closed whether or not the filter bar appears, so
                    // the groups that follow keep the same position.
                    composerImpl.startReplaceGroup(887979166)
                    // The selected artist is either an artist name or null. Null means the lists
                    // below are shown instead of a single artist's songs.
                    val selectedArtist = extraRef as MutableState<*>
                    val artist = selectedArtist.value as String?
                    val empty = Composer.Empty
                    val viewModel = callbackB as MusicViewModel
                    val musicState: State<*> = stateA as MutableState<*>
                    // The filter bar is shown only when no artist is open. It uses padding of 16
                    // horizontally and 8 vertically, and a spacing value built from 8.
                    if (artist == null) {
                        val horizontal = 16f
                        val vertical = 8f
                        val filterPadding = z0_2(horizontal, vertical, horizontal, vertical)
                        val filterSpacing = m_2.h(vertical)
                        composerImpl.startReplaceGroup(-1633490746)
                        // ViewModelHandler(21, viewModel, musicState) is rebuilt when musicState
                        // changed or when the viewModel instance changed.
                        val changed = composerImpl.changed(musicState) or composerImpl.changedInstance(viewModel)
                        var filterAction = composerImpl.rememberedValue()
                        if (changed || filterAction === empty) {
                            filterAction = ViewModelHandler(21, viewModel, musicState)
                            composerImpl.updateRememberedValue(filterAction)
                        }
                        composerImpl.endReplaceGroup()
                        android.support.v4.media.session.b_2.d(null, null, filterPadding, filterSpacing, null, null,
                            false, null, filterAction as (Any?) -> Unit, composer, 24960, 491)
                    }
                    composerImpl.endReplaceGroup()
                    // This reads selectedArtist.value again rather than reusing artist, and this
                    // read decides between the artist view and the lists.
                    if ((selectedArtist.value as String?) != null) {
                        composerImpl.startReplaceGroup(1759740088)
                        // An artist missing from the artists map gives an empty list. For example,
                        // selecting "A" when the map has no key "A" shows that artist's view with
                        // no songs.
                        val artistSongs = (musicState.value as MusicState).artists[selectedArtist.value as String]
                        val songs = artistSongs ?: emptyList()
                        val currentState = musicState.value as MusicState
                        composerImpl.startReplaceGroup(-1633490746)
                        // Because the songs list is a key, a new list object rebuilds the click
                        // handler even if its contents are the same.
                        val songClickChanged = composerImpl.changedInstance(viewModel) or composerImpl.changedInstance(songs)
                        var songClick = composerImpl.rememberedValue()
                        if (songClickChanged || songClick === empty) {
                            songClick = ViewModelHandler(22, viewModel, songs)
                            composerImpl.updateRememberedValue(songClick)
                        }
                        composerImpl.endReplaceGroup()
                        composerImpl.startReplaceGroup(5004770)
                        val playPauseChanged = composerImpl.changedInstance(viewModel)
                        var playPause = composerImpl.rememberedValue()
                        if (playPauseChanged || playPause === empty) {
                            // A bound reference to viewModel.playPause, rebuilt only when the
                            // viewModel instance changes.
                            playPause = viewModel::playPause
                            composerImpl.updateRememberedValue(playPause)
                        }
                        composerImpl.endReplaceGroup()
                        composerImpl.startReplaceGroup(-1633490746)
                        val playAllChanged = composerImpl.changedInstance(viewModel) or composerImpl.changedInstance(songs)
                        var playAll = composerImpl.rememberedValue()
                        if (playAllChanged || playAll === empty) {
                            // Play all and shuffle both use ListPlaybackAction on the same songs,
                            // with 0 for play all and 1 for shuffle.
                            playAll = ListPlaybackAction(viewModel, songs, 0)
                            composerImpl.updateRememberedValue(playAll)
                        }
                        composerImpl.endReplaceGroup()
                        composerImpl.startReplaceGroup(-1633490746)
                        val shuffleChanged = composerImpl.changedInstance(viewModel) or composerImpl.changedInstance(songs)
                        var shuffle = composerImpl.rememberedValue()
                        if (shuffleChanged || shuffle === empty) {
                            shuffle = ListPlaybackAction(viewModel, songs, 1)
                            composerImpl.updateRememberedValue(shuffle)
                        }
                        composerImpl.endReplaceGroup()
                        composerImpl.startReplaceGroup(5004770)
                        val favoriteChanged = composerImpl.changedInstance(viewModel)
                        var toggleFavorite = composerImpl.rememberedValue()
                        if (favoriteChanged || toggleFavorite === empty) {
                            toggleFavorite = viewModel::toggleFavorite
                            composerImpl.updateRememberedValue(toggleFavorite)
                        }
                        composerImpl.endReplaceGroup()
                        // Argument order: songs, state, click, play/pause, play all, shuffle,
                        // favorite toggle. The same order is used in the songs branch below.
                        b0.a_2.i(songs, currentState, songClick as (Any?) -> Unit, playPause as () -> Unit,
                            playAll as () -> Unit, shuffle as () -> Unit, toggleFavorite as (Any?) -> Unit,
                            composer, 0)
                        composerImpl.endReplaceGroup()
                    } else if ((musicState.value as MusicState).filter == DownloadFilter.ARTISTS) {
                        composerImpl.startReplaceGroup(1760440688)
                        if ((musicState.value as MusicState).artists.isEmpty()) {
                            composerImpl.startReplaceGroup(1760484584)
                            b0.a_2.d("No hay m\u00fasica descargada", composer, 6)
                            composerImpl.endReplaceGroup()
                        } else {
                            composerImpl.startReplaceGroup(1760584280)
                            val artists = (musicState.value as MusicState).artists
                            composerImpl.startReplaceGroup(5004770)
                            // selectArtist is remembered with no keys as M.n_2(selectedArtist,
                            // 21), so it keeps the selectedArtist state captured on the first
                            // composition.
                            var selectArtist = composerImpl.rememberedValue()
                            if (selectArtist === empty) {
                                selectArtist = M.n_2(selectedArtist, 21)
                                composerImpl.updateRememberedValue(selectArtist)
                            }
                            composerImpl.endReplaceGroup()
                            composerImpl.startReplaceGroup(5004770)
                            val deleteChanged = composerImpl.changedInstance(viewModel)
                            var deleteArtist = composerImpl.rememberedValue()
                            if (deleteChanged || deleteArtist === empty) {
                                // A bound delete reference, rebuilt when the viewModel instance
                                // changes.
                                deleteArtist = viewModel::deleteArtist
                                composerImpl.updateRememberedValue(deleteArtist)
                            }
                            composerImpl.endReplaceGroup()
                            b0.a_2.b(artists, selectArtist as (Any?) -> Unit, deleteArtist as (Any?) -> Unit,
                                composer, 48)
                            composerImpl.endReplaceGroup()
                        }
                        composerImpl.endReplaceGroup()
                    } else {
                        // Any filter other than ARTISTS, including FAVORITES, shows the song list.
                        composerImpl.startReplaceGroup(1760941927)
                        val songs = (musicState.value as MusicState).songs
                        if (songs.isEmpty()) {
                            composerImpl.startReplaceGroup(1761017598)
                            // The favorites-specific message appears only for FAVORITES. Every
                            // other filter that reaches here shows the downloaded-songs message.
                            b0.a_2.d(
                                if ((musicState.value as MusicState).filter == DownloadFilter.FAVORITES) "No hay canciones favoritas"
                                else "No hay canciones descargadas", composer, 0)
                            composerImpl.endReplaceGroup()
                        } else {
                            composerImpl.startReplaceGroup(1761348833)
                            val currentState = musicState.value as MusicState
                            composerImpl.startReplaceGroup(5004770)
                            // Unlike the artist view, these handlers are keyed only on viewModel,
                            // because they use view model methods and not a captured list.
                            val playFromChanged = composerImpl.changedInstance(viewModel)
                            var playFrom = composerImpl.rememberedValue()
                            if (playFromChanged || playFrom === empty) {
                                // playFrom is typed (Int) -> Unit and is later cast to (Any?) ->
                                // Unit for the shared list call.
                                val playFromIndex: (Int) -> Unit = viewModel::playFrom
                                playFrom = playFromIndex
                                composerImpl.updateRememberedValue(playFrom)
                            }
                            composerImpl.endReplaceGroup()
                            composerImpl.startReplaceGroup(5004770)
                            val playPauseChanged = composerImpl.changedInstance(viewModel)
                            var playPause = composerImpl.rememberedValue()
                            if (playPauseChanged || playPause === empty) {
                                playPause = viewModel::playPause
                                composerImpl.updateRememberedValue(playPause)
                            }
                            composerImpl.endReplaceGroup()
                            composerImpl.startReplaceGroup(5004770)
                            val playAllChanged = composerImpl.changedInstance(viewModel)
                            var playAll = composerImpl.rememberedValue()
                            if (playAllChanged || playAll === empty) {
                                playAll = viewModel::playAll
                                composerImpl.updateRememberedValue(playAll)
                            }
                            composerImpl.endReplaceGroup()
                            composerImpl.startReplaceGroup(5004770)
                            val shuffleChanged = composerImpl.changedInstance(viewModel)
                            var shuffle = composerImpl.rememberedValue()
                            if (shuffleChanged || shuffle === empty) {
                                shuffle = viewModel::playShuffle
                                composerImpl.updateRememberedValue(shuffle)
                            }
                            composerImpl.endReplaceGroup()
                            composerImpl.startReplaceGroup(5004770)
                            val favoriteChanged = composerImpl.changedInstance(viewModel)
                            var toggleFavorite = composerImpl.rememberedValue()
                            if (favoriteChanged || toggleFavorite === empty) {
                                toggleFavorite = viewModel::toggleFavorite
                                composerImpl.updateRememberedValue(toggleFavorite)
                            }
                            composerImpl.endReplaceGroup()
                            // Same list call as the artist view, with playFrom in the song-click
                            // position and the view model's playAll and playShuffle in place of
                            // ListPlaybackAction.
                            b0.a_2.i(songs, currentState, playFrom as (Any?) -> Unit, playPause as () -> Unit,
                                playAll as () -> Unit, shuffle as () -> Unit, toggleFavorite as (Any?) -> Unit,
                                composer, 0)
                            composerImpl.endReplaceGroup()
                        }
                        composerImpl.endReplaceGroup()
                    }
                    // Closes the column opened for this branch.
                    composerImpl.endNode()
                }
            }
            6 -> {
                // Player error overlay: retry, plus quality choice when several are available
                scope as H0_2
                if ((flags and 0x11) == 16 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    val composerImpl = composer as Composer
                    composerImpl.startReplaceGroup(5004770)
                    // extraRef must be a PlayerViewModel. The retry handler is a bound reference
                    // to reintentar, rebuilt when the view model instance changes.
                    val viewModel = extraRef as PlayerViewModel
                    val viewModelChanged = composerImpl.changedInstance(viewModel)
                    var retry = composerImpl.rememberedValue()
                    val empty = Composer.Empty
                    if (viewModelChanged || retry === empty) {
                        val retryRef = viewModel::reintentar
                        composerImpl.updateRememberedValue(retryRef)
                        retry = retryRef
                    }
                    composerImpl.endReplaceGroup()
                    // The retry button is always emitted. Its modifier comes from B0.d_2.j,
                    // applied to n_2.p with callbackB cast to B0.x_2.
                    AppButtons.AppButton(retry as () -> Unit, B0.d_2.j(n_2.p, callbackB as B0.x_2), null, null,
                        OverlayComposables.retryContent, composer, 0, 4092)
                    // The quality button appears only when more than one quality exists. For
                    // example, 1 quality shows retry alone, while 3 qualities show both buttons.
                    if (((stateA as MutableState<*>).value as PlayerUiState).qualities.size > 1) {
                        composerImpl.startReplaceGroup(5004770)
                        val qualityChanged = composerImpl.changedInstance(viewModel)
                        var showQuality = composerImpl.rememberedValue()
                        if (qualityChanged || showQuality === empty) {
                            val showQualityRef = viewModel::showQuality
                            composerImpl.updateRememberedValue(showQualityRef)
                            showQuality = showQualityRef
                        }
                        composerImpl.endReplaceGroup()
                        AppButtons.AppButton(showQuality as () -> Unit, null, null, null,
                            OverlayComposables.qualityContent, composer, 0, 4094)
                    }
                }
            }
            else -> {
                // Lazy list item showing the home entries
                scope as androidx.compose.foundation.lazy.LazyItemScope
                if ((flags and 0x11) == 16 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    // Reading the HomeState's items during composition means a change to that
                    // state triggers recomposition.
                    val items = ((stateA as MutableState<*>).value as HomeState).items
                    val composerImpl = composer as Composer
                    // The item action is rebuilt when either callback no longer equals its stored
                    // value. u0.l receives both callbacks and the value 2.
                    composerImpl.startReplaceGroup(-1633490746)
                    val firstCallback = extraRef as (Any?) -> Unit
                    val firstChanged = composerImpl.changed(firstCallback)
                    val secondCallback = callbackB as (Any?) -> Unit
                    val changed = firstChanged or composerImpl.changed(secondCallback)
                    var itemAction = composerImpl.rememberedValue()
                    if (changed || itemAction === Composer.Empty) {
                        itemAction = u0.l(firstCallback, secondCallback, 2)
                        composerImpl.updateRememberedValue(itemAction)
                    }
                    composerImpl.endReplaceGroup()
                    // The items and the combined action are passed to m4.s_2.a.
                    m4.s_2.a(items, itemAction as (Any?) -> Unit, null, composer, 0)
                }
            }
        }
    }
}
