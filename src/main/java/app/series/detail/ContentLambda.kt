@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
/*
 * Draws one of seventeen small pieces of screen content, chosen by variant, and every piece reads
 * the same state object through state.value. Each call takes a composer and an integer flags
 * value. It casts state.value to the type its branch expects, then draws one of three things: a
 * text, a button whose click handler is kept between calls, or a container holding text, a badge
 * or a text field. The container branches 5, 7 and 14 start with impl.f0 and end with
 * impl.endNode(), so anything added inside them must stay between those two calls. Every path
 * returns Unit.
 */
package app.series.detail

import androidx.compose.runtime.Composer

import D.E0_2
import androidx.compose.ui.layout.MeasurePolicy as G0_2
import D.K0_2

import androidx.compose.ui.layout.MeasurePolicy as Q_2

import app.artist.ArtistDetailState

import com.branodor.features.music.data.model.ArtistModel
import com.branodor.features.music.data.model.PlaylistModel

import common.CommonComposables
import common.DialogAction

import customers.CustomerComposables
import customers.CustomerScreen
import customers.CustomerTextChange

import player.R4_2
import player.S2_2
import player.W4_2
import player.f3_2

import downloads.BadgeContent

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.CompositionLocalMap

import music.MusicDialogAction

import offline.OfflineState

import app.player.ui.PlayerState

import playlist.PlaylistComposables
import app.playlist.addto.PlaylistDetailState

import profileedit.ProfileEditState

import profiles.ManageProfilesComposables
import app.profiles.manage.ManageProfilesState
import profiles.ManageProfilesTheme

/**
 * Composable content lambdas that all read one [state]; [variant] selects which one runs.
 */
class ContentLambda(val state: MutableState<Any?>, val variant: Int) : (Any?, Any?) -> Any? {

    /**
     * Dispatches on variant. The values 0 to 15 each have their own branch, and every other value,
     * negative ones included, falls into the else branch. composerObject must be a Composer that is
     * also a Composer, and flagsObject must be a Number, or the casts throw
     * ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composerObject: Any?, flagsObject: Any?): Any? {
        // modifier and empty are read on every call, even by branches that use neither. empty is
        // the object that remembered values are compared against by identity.
        val modifier = w0.n_2.p
        val empty = Composer.Empty
        // Each branch casts state.value to a different type, so pairing a variant with state of
        // another type throws ClassCastException.
        val state = this.state
        when (variant) {
            // Series detail dialog button. Its click handler is MusicDialogAction(state, 14) and
            // its label is SeriesDetailComposables.dialogButtonLabel.
            0 -> {
                val composer = composerObject as Composer
                // Early exit. impl.skipping is consulted only when the two low bits of flags equal 2,
                // and if it returns true, impl.skipToGroupEnd() runs and nothing is drawn. For example, flags 2
                // gives 2 and 3 = 2 and reaches the check, while flags 0, 1 or 3 always draw.
                // Every branch except 5 opens with this guard.
                if (((flagsObject as Number).toInt() and 3) == 2) {
                    val impl = composer as Composer
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return Unit
                    }
                }
                val impl = composer as Composer
                // The handler is built only when impl.rememberedValue() returns the very same object as empty,
                // and it is then passed to impl.m0. Otherwise whatever impl.rememberedValue() returns is used,
                // so no new MusicDialogAction is allocated. The impl.b0 call and the impl.endReplaceGroup()
                // call enclose this lookup.
                impl.startReplaceGroup(5004770)
                var remembered = impl.rememberedValue()
                if (remembered === empty) {
                    remembered = MusicDialogAction(state, 14)
                    impl.updateRememberedValue(remembered)
                }
                val onClick = remembered as () -> Unit
                impl.endReplaceGroup()
                f3_2.p(onClick, null, false, null, null, null, SeriesDetailComposables.dialogButtonLabel, composer, 805306374, 510)
            }
            // Artist name as plain text. A null artist gives an empty string instead of failing.
            1 -> {
                val composer = composerObject as Composer
                if (((flagsObject as Number).toInt() and 3) == 2) {
                    val impl = composer as Composer
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return Unit
                    }
                }
                val artist: ArtistModel? = (state.value as ArtistDetailState).artist
                val nombre = artist?.nombre ?: ""
                W4_2.b(nombre, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
            }
            // Same as branch 1, but for a PlaylistDetailState: it shows the playlist name, or an
            // empty string when playlist is null.
            2 -> {
                val composer = composerObject as Composer
                if (((flagsObject as Number).toInt() and 3) == 2) {
                    val impl = composer as Composer
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return Unit
                    }
                }
                val playlist: PlaylistModel? = (state.value as PlaylistDetailState).playlist
                val nombre = playlist?.nombre ?: ""
                W4_2.b(nombre, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
            }
            // Playlist dialog button. It uses the same lookup as branch 0, with MusicDialogAction
            // code 27 and the PlaylistComposables label.
            3 -> {
                val composer = composerObject as Composer
                if (((flagsObject as Number).toInt() and 3) == 2) {
                    val impl = composer as Composer
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return Unit
                    }
                }
                val impl = composer as Composer
                impl.startReplaceGroup(5004770)
                var remembered = impl.rememberedValue()
                if (remembered === empty) {
                    remembered = MusicDialogAction(state, 27)
                    impl.updateRememberedValue(remembered)
                }
                val onClick = remembered as () -> Unit
                impl.endReplaceGroup()
                f3_2.p(onClick, null, false, null, null, null, PlaylistComposables.dialogButtonLabel, composer, 805306374, 510)
            }
            // Deletion warning that quotes the playlist name, built with a string template from
            // state.value cast to PlaylistDetailState.
            4 -> {
                val composer = composerObject as Composer
                if (((flagsObject as Number).toInt() and 3) == 2) {
                    val impl = composer as Composer
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return Unit
                    }
                }
                val playlist: PlaylistModel? = (state.value as PlaylistDetailState).playlist
                W4_2.b("\u00bfSeguro que quieres eliminar \"${playlist?.nombre ?: ""}\"? Esta acci\u00f3n no se puede deshacer.",
                    null, 0L, 0L, null, 0L, null, 0L, 0, false,
                    0, 0, null, composer, 0, 0, 262142)
            }
            // Container that draws whatever two-argument function state.value holds. It has no
            // early-exit guard; instead it asks impl.inserting whether to draw.
            5 -> {
                val composer = composerObject as Composer
                val flags = (flagsObject as Number).toInt()
                // changed is false only when the two low bits are 2. impl.inserting receives the lowest
                // bit together with changed, so flags 3 passes (1, true) and flags 2 passes (0,
                // false). When impl.inserting returns false, the else branch calls impl.skipToGroupEnd() and nothing is
                // drawn.
                val changed = (flags and 3) != 2
                val impl = composer as Composer
                if (impl.shouldExecute(changed, flags and 1)) {
                    var remembered = impl.rememberedValue()
                    if (remembered === empty) {
                        // The d0.t_2(11) object is created only when impl.rememberedValue() yields empty. It is
                        // then passed with false to e1.p_2.a to build semanticsModifier.
                        remembered = d0.t_2(11)
                        impl.updateRememberedValue(remembered)
                    }
                    val semanticsModifier: androidx.compose.ui.Modifier = e1.p_2.a(modifier, false, remembered as (Any?) -> Unit)
                    val boxPolicy: Q_2 = D.t_2.d(w0.b_2.p, false)
                    val hash = g0.r.t(composer)
                    val locals: CompositionLocalMap = impl.currentCompositionLocalMap
                    val materialized: androidx.compose.ui.Modifier = w0.a_2.c(composer, semanticsModifier)
                    val constructor: () -> Any? = W0.g_2.b
                    impl.startReusableNode()
                    // Exactly one of impl.createNode(constructor) and impl.useNode() runs, depending on impl.inserting,
                    // and this happens before the W0.g_2 setters below.
                    if (impl.inserting) {
                        impl.createNode(constructor)
                    } else {
                        impl.useNode()
                    }
                    g0.r.F(composer, W0.g_2.f, boxPolicy)
                    g0.r.F(composer, W0.g_2.e, locals)
                    val setHash: Function2<*, *, *> = W0.g_2.g
                    // The hash from g0.r.t is written through d_2.s only when impl.inserting is true or
                    // when impl.rememberedValue() differs from that hash, so a hash that has not changed is not
                    // written again.
                    if (impl.inserting || impl.rememberedValue() != hash) {
                        androidx.recyclerview.widget.d_2.s(hash, impl, hash, setHash)
                    }
                    g0.r.F(composer, W0.g_2.d, materialized)
                    (state.value as (Any?, Any?) -> Any?).invoke(composer, 0)
                    // Matches the impl.f0 call above. Just before it, state.value is cast to a
                    // two-argument function and called with the composer and 0, so its content
                    // lands inside the container.
                    impl.endNode()
                } else {
                    impl.skipToGroupEnd()
                }
            }
            // Shared dialog button with DialogAction(state, 1) and the CommonComposables label.
            6 -> {
                val composer = composerObject as Composer
                if (((flagsObject as Number).toInt() and 3) == 2) {
                    val impl = composer as Composer
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return Unit
                    }
                }
                val impl = composer as Composer
                impl.startReplaceGroup(5004770)
                var remembered = impl.rememberedValue()
                if (remembered === empty) {
                    remembered = DialogAction(state, 1)
                    impl.updateRememberedValue(remembered)
                }
                val onClick = remembered as () -> Unit
                impl.endReplaceGroup()
                f3_2.p(onClick, null, false, null, null, null, CommonComposables.dialogButtonLabel, composer, 805306374, 510)
            }
            // Row that holds the text "Offline" and, when there are downloads, a badge after it.
            7 -> {
                val composer = composerObject as Composer
                if (((flagsObject as Number).toInt() and 3) == 2) {
                    val impl = composer as Composer
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return Unit
                    }
                }
                val vertical: androidx.compose.ui.Alignment.Vertical = w0.b_2.z
                val rowPolicy: G0_2 = E0_2.a(D.m_2.a, vertical, composer, 48)
                val impl = composer as Composer
                // Here the hash is impl.compositeKeyHashCode.hashCode() and is always written through g0.r.F. Branch
                // 5, by contrast, compares its hash before writing it.
                val hash = impl.compositeKeyHashCode.hashCode()
                val locals: CompositionLocalMap = impl.currentCompositionLocalMap
                val materialized: androidx.compose.ui.Modifier = w0.a_2.c(composer, modifier)
                val constructor: () -> Any? = W0.g_2.b
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(constructor)
                } else {
                    impl.useNode()
                }
                g0.r.F(composer, W0.g_2.f, rowPolicy)
                g0.r.F(composer, W0.g_2.e, locals)
                g0.r.F(composer, W0.g_2.g, hash)
                g0.r.B(composer, W0.g_2.h)
                g0.r.F(composer, W0.g_2.d, materialized)
                W4_2.b("Offline", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142)
                // The badge check is enclosed by impl.startReplaceGroup(2030919995) and impl.endReplaceGroup(), and both
                // calls run whether or not the badge is drawn.
                impl.startReplaceGroup(2030919995)
                // The badge needs a positive downloadCount. With 0, only the text shows. With 1 or
                // more, D.e_2.g runs with K0_2.s(modifier, 8), followed by d0.v_2.a with content
                // built from BadgeContent(state, 3).
                if ((state.value as OfflineState).downloadCount > 0) {
                    D.e_2.g(composer, K0_2.s(modifier, 8))
                    d0.v_2.a(null, 0L, 0L, q0.e_2.e(-1303432239, BadgeContent(state, 3), composer), composer, 3072)
                }
                impl.endReplaceGroup()
                // Matches the impl.f0 call above; every branch that calls impl.f0 ends with
                // impl.endNode().
                impl.endNode()
            }
            8 -> {
                val composer = composerObject as Composer
                if (((flagsObject as Number).toInt() and 3) == 2) {
                    val impl = composer as Composer
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return Unit
                    }
                }
                // Title chosen by ProfileEditState.isEditing: true gives the edit wording and
                // false the create wording. This branch passes D0.v_2.d as the third argument,
                // along with 384 and 262138, where the plain text branches pass 0L, 0 and 262142.
                W4_2.b(if ((state.value as ProfileEditState).isEditing) "Editar perfil" else "Crear perfil", null, D0.v_2.d, 0L, null, 0L,
                    null, 0L, 0, false, 0, 0, null, composer, 384, 0, 262138)
            }
            // Manage profiles dialog button with DialogAction(state, 8) and the
            // ManageProfilesComposables label.
            9 -> {
                val composer = composerObject as Composer
                if (((flagsObject as Number).toInt() and 3) == 2) {
                    val impl = composer as Composer
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return Unit
                    }
                }
                val impl = composer as Composer
                impl.startReplaceGroup(5004770)
                var remembered = impl.rememberedValue()
                if (remembered === empty) {
                    remembered = DialogAction(state, 8)
                    impl.updateRememberedValue(remembered)
                }
                val onClick = remembered as () -> Unit
                impl.endReplaceGroup()
                f3_2.p(onClick, null, false, null, null, null, ManageProfilesComposables.dialogButtonLabel, composer, 805306374, 510)
            }
            10 -> {
                val composer = composerObject as Composer
                if (((flagsObject as Number).toInt() and 3) == 2) {
                    val impl = composer as Composer
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return Unit
                    }
                }
                // Plan notice built by concatenation. A maxProfiles of 1 yields "Tu plan incluye 1
                // perfil", and any other value, 0 included, takes the plural, so 3 yields "Tu plan
                // incluye 3 perfiles". state.value is cast to ManageProfilesState twice.
                W4_2.b("Tu plan incluye " + (state.value as ManageProfilesState).maxProfiles + " "
                        + (if ((state.value as ManageProfilesState).maxProfiles == 1) "perfil" else "perfiles")
                        + ". Para habilitar perfiles adicionales se aplica un pago extra. Escr\u00edbenos por WhatsApp y lo activamos en minutos.",
                    null, ManageProfilesTheme.textColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 384, 0, 262138)
            }
            11 -> {
                val composer = composerObject as Composer
                if (((flagsObject as Number).toInt() and 3) == 2) {
                    val impl = composer as Composer
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return Unit
                    }
                }
                // Placeholder chosen by a Boolean state.value: true gives the phone hint and false
                // the email hint. A state.value that is not a Boolean throws on the cast.
                W4_2.b(if (state.value as Boolean) "WhatsApp (ej. 51999...)" else "cliente@correo.com",
                    null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
            }
            // Customer confirm button with DialogAction(state, 16). Branches 13 and 15 follow the
            // same pattern, differing only in codes 17 and 18 and in their labels.
            12 -> {
                val composer = composerObject as Composer
                if (((flagsObject as Number).toInt() and 3) == 2) {
                    val impl = composer as Composer
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return Unit
                    }
                }
                val impl = composer as Composer
                impl.startReplaceGroup(5004770)
                var remembered = impl.rememberedValue()
                if (remembered === empty) {
                    remembered = DialogAction(state, 16)
                    impl.updateRememberedValue(remembered)
                }
                val onClick = remembered as () -> Unit
                impl.endReplaceGroup()
                f3_2.p(onClick, null, false, null, null, null, CustomerComposables.confirmButtonLabel, composer, 805306374, 510)
            }
            // Customer cancel button with DialogAction(state, 17) and
            // CustomerComposables.cancelButtonLabel.
            13 -> {
                val composer = composerObject as Composer
                if (((flagsObject as Number).toInt() and 3) == 2) {
                    val impl = composer as Composer
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return Unit
                    }
                }
                val impl = composer as Composer
                impl.startReplaceGroup(5004770)
                var remembered = impl.rememberedValue()
                if (remembered === empty) {
                    remembered = DialogAction(state, 17)
                    impl.updateRememberedValue(remembered)
                }
                val onClick = remembered as () -> Unit
                impl.endReplaceGroup()
                f3_2.p(onClick, null, false, null, null, null, CustomerComposables.cancelButtonLabel, composer, 805306374, 510)
            }
            // Column holding a hint text, then D.e_2.g with K0_2.h(modifier, 10), then a text
            // field bound to state.value.
            14 -> {
                val composer = composerObject as Composer
                if (((flagsObject as Number).toInt() and 3) == 2) {
                    val impl = composer as Composer
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return Unit
                    }
                }
                val columnPolicy: androidx.compose.ui.layout.MeasurePolicy = D.z_2.a(D.m_2.c, w0.b_2.B, composer, 0)
                val impl = composer as Composer
                val hash = impl.compositeKeyHashCode.hashCode()
                val locals: CompositionLocalMap = impl.currentCompositionLocalMap
                val materialized: androidx.compose.ui.Modifier = w0.a_2.c(composer, modifier)
                val constructor: () -> Any? = W0.g_2.b
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(constructor)
                } else {
                    impl.useNode()
                }
                g0.r.F(composer, W0.g_2.f, columnPolicy)
                g0.r.F(composer, W0.g_2.e, locals)
                g0.r.F(composer, W0.g_2.g, hash)
                g0.r.B(composer, W0.g_2.h)
                g0.r.F(composer, W0.g_2.d, materialized)
                W4_2.b("Cierra las sesiones activas del cliente. Env\u00edale la clave nueva por WhatsApp.", null,
                    CustomerScreen.hintColor, b0.a_2.x(12), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24966, 0, 262122)
                D.e_2.g(composer, K0_2.h(modifier, 10))
                // state.value must be a String. It is passed as the field's current value, and
                // edits reach state only through the handler built below.
                val value = state.value as String
                val fieldModifier: androidx.compose.ui.Modifier = K0_2.f(modifier, 1.0F)
                val colors: R4_2 = CustomerScreen.textFieldColors(composer)
                impl.startReplaceGroup(5004770)
                // Unlike the button branches, this handler is also rebuilt when impl.changed(state)
                // returns true, not only when the slot yields empty. A different state object
                // therefore gets its own CustomerTextChange(state, 2).
                val stateChanged = impl.changed(state)
                var remembered = impl.rememberedValue()
                if (stateChanged || remembered === empty) {
                    remembered = CustomerTextChange(state, 2)
                    impl.updateRememberedValue(remembered)
                }
                val onValueChange = remembered as (Any?) -> Unit
                impl.endReplaceGroup()
                S2_2.a(value, onValueChange, fieldModifier, false, null, CustomerComposables.passwordPlaceholder, null, null, null, null, false, null, null, null, true,
                    0, 0, null, colors, composer, 1573248, 12582912, 4063160)
                // Matches the impl.f0 call above, closing the column after the hint and the field.
                impl.endNode()
            }
            // Customer reset button with DialogAction(state, 18) and
            // CustomerComposables.resetButtonLabel.
            15 -> {
                val composer = composerObject as Composer
                if (((flagsObject as Number).toInt() and 3) == 2) {
                    val impl = composer as Composer
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return Unit
                    }
                }
                val impl = composer as Composer
                impl.startReplaceGroup(5004770)
                var remembered = impl.rememberedValue()
                if (remembered === empty) {
                    remembered = DialogAction(state, 18)
                    impl.updateRememberedValue(remembered)
                }
                val onClick = remembered as () -> Unit
                impl.endReplaceGroup()
                f3_2.p(onClick, null, false, null, null, null, CustomerComposables.resetButtonLabel, composer, 805306374, 510)
            }
            else -> {
                val composer = composerObject as Composer
                if (((flagsObject as Number).toInt() and 3) == 2) {
                    val impl = composer as Composer
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return Unit
                    }
                }
                // Reached by every variant outside 0 to 15. PlayerState.isChannel chooses the
                // channel pause message over the episode message.
                W4_2.b(if ((state.value as PlayerState).isChannel) "Llevas 2 horas sin tocar la pantalla. Pausamos el canal."
                        else "Llevas varios cap\u00edtulos seguidos. Se detuvo la reproducci\u00f3n autom\u00e1tica.",
                    null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
            }
        }
        // Every path, including the early exits, yields Unit.
        return Unit
    }
}
