/*
 * Bundles many small UI callbacks into one zero-argument function object. Each instance holds a
 * kind number and up to three captured values, and invoke dispatches on that kind to run one
 * action. The constructors differ only in which argument lands in primary, secondary or tertiary,
 * so each branch of invoke casts those fields back to the types its creator stored. Actions
 * include a keypad, favorite toggles done with a compare-and-set loop on view-model state,
 * WhatsApp chat links, a playlist editor dialog, view-model coroutine launches and writing worker
 * progress inside database brackets. A kind paired with the wrong arguments fails only when
 * invoked, as a ClassCastException.
 */
package app.livetv.ui

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkDatabase_Impl
import com.branodor.app.biblioteca.BibliotecaViewModel
import com.branodor.app.biblioteca.onBackPressed
import com.branodor.core.network.api.dto.recompensas.PagoInfoDto
import com.branodor.core.network.api.dto.recompensas.PagoYapeDto
import com.branodor.core.network.api.dto.recompensas.PlanPrecioDto
import com.branodor.features.auth.data.model.PerfilModel
import com.branodor.features.auth.data.model.RevendedorCuenta
import com.branodor.features.live_tv.data.model.ChannelModel
import com.branodor.features.movies.data.model.MovieModel
import com.branodor.features.radio.data.model.RadioStationModel
import common.openMoviePlayer
import common.showFavoriteToast
import contact.sendWhatsApp
import androidx.compose.runtime.Composer
import runtime.state.V_2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import livetvmodel.ChannelsUiState
import livetvmodel.SaveFavoriteJob
import app.browse.ChannelGridAdapter
import app.browse.ChannelViewHolder
import app.browse.LiveTvFragment
import app.movies.detail.MovieDetailViewModel
import app.music.ui.CreatePlaylistClickListener
import app.music.ui.SongsFragment
import app.profiles.manage.ManageProfilesState
import profiles.ManageProfilesViewModel
import radio.RadioFragment
import app.home.RadioStateHolder
import recovery.RecoveryRequestJob
import app.recovery.RecoveryViewModel
import app.password.ConfirmEmailJob
import app.password.PasswordViewModel
import app.series.detail.SeriesDetailState
import app.series.detail.SeriesDetailViewModel
import app.feedback.RevendedorSugerenciasState
import suggestions.RevendedorSugerenciasViewModel
import app.feedback.SendSuggestion
import suggestions.SubmitSuggestion
import app.feedback.SuggestionsState
import app.feedback.SuggestionsViewModel
import v4.o_2
import app.grid.KeyAwareFrameLayout
import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger

/**
 * The result is Unit for most kinds, true for kind 14, a possibly null value for kind 6, null for
 * the fallback branch, and whatever the delegate call returns for kinds 1, 3, 13 and 19.
 */
class ActionLambda2 : Function0<Any?> {
   /**
    * Selects the branch in invoke: values 0 to 28 have their own branches, and any other value
    * falls to the worker-progress branch.
    */
   val kind: Int
   /**
    * primary, secondary and tertiary are untyped slots, and each constructor fills them in a
    * different order, so check the constructor before changing a branch's casts.
    */
   val primary: Any?
   val secondary: Any?
   val tertiary: Any?

   constructor(kind: Int, first: MutableState<*>, second: MutableState<*>, value: Any?) {
      this.kind = kind
      primary = value
      secondary = first
      tertiary = second
   }

   /**
    * Order differs from the first constructor: text goes to primary, other to secondary and value
    * to tertiary.
    */
   constructor(kind: Int, value: Any?, other: Any?, text: String?) {
      this.kind = kind
      tertiary = value
      primary = text
      secondary = other
   }

   /**
    * Fixes kind to 16; the last parameter is not stored.
    */
   constructor(composer: Composer, slots: k0.a_2, group: j0.g_2, unused: V_2) {
      kind = 16
      primary = composer
      tertiary = slots
      secondary = group
   }

   /**
    * Fixes kind to 3: the second state, not the first, becomes primary, and the count function
    * goes to tertiary.
    */
   constructor(first: MutableState<*>, second: MutableState<*>, count: Function0<*>) {
      kind = 3
      secondary = first
      primary = second
      tertiary = count
   }

   /**
    * Kind comes last here; first goes to primary, second to tertiary and third to secondary.
    */
   constructor(first: Any?, second: Any?, third: Any?, kind: Int) {
      this.kind = kind
      primary = first
      tertiary = second
      secondary = third
   }

   override operator fun invoke(): Any? {
      return when (kind) {
         // Keypad handler: primary is the pressed key label and secondary holds the typed text.
         0 -> {
            val key = primary as String
            val input = secondary as MutableState<String>
            // The back-arrow key only edits non-empty text, so an empty input is left as it is.
            if (key == "←") {
               if (input.value.length > 0) {
                  input.value = v9.e_2.Z(input.value)
               }
            } else if (key == "OK") {
               // OK passes the text as an Int to the callback in tertiary; text that does not
               // parse makes toIntOrNull return null, and the press is ignored.
               val number = input.value.toIntOrNull()
               if (number != null) {
                  (tertiary as Function1<Any?, Any?>).invoke(number)
               }
            } else {
               // Other keys are appended only while fewer than four characters are typed: with
               // "123" typed, pressing "4" gives "1234" and a further "5" is dropped.
               if (input.value.length < 4) {
                  input.value = input.value + key
               }
            }

            Unit
         }
         1 -> {
            // Reads the current value of the state in primary and the range held by the scope in
            // tertiary, then returns whatever F.k returns.
            val content = (primary as State<*>).value as F.i_2
            val scope = tertiary as F.A_2
            val range = scope.e.f.value as IntRange
            val indexMap = D3.F_2(range, content)
            F.k(scope, content, secondary as F.d_2, indexMap)
         }
         2 -> {
            val station = primary as RadioStationModel
            // Negated before the toggle so the toast gets the new state: a station that was not a
            // favorite passes true.
            val isFavorite = !station.esFavorito
            (tertiary as RadioFragment).viewModel.toggleFavorite(station.id)
            showFavoriteToast((secondary as RadioStateHolder).view, isFavorite)
            Unit
         }
         3 -> {
            // The content state is in secondary and the callback state in primary, as the kind-3
            // constructor stores them; tertiary is invoked on every call for the current count,
            // and a non-Number result throws.
            val content = (secondary as MutableState<*>).value as Function4<Any?, Any?, Any?, Any?, Any?>
            val onChange = (primary as MutableState<*>).value as Function1<Any?, Any?>
            val count = ((tertiary as Function0<*>).invoke() as Number).toInt()
            I.t_2(content, onChange, count)
         }
         4 -> {
            // Passes the adapter's current item list together with the tapped channel from
            // tertiary.
            val items = (secondary as ChannelGridAdapter).items
            (primary as LiveTvFragment).playChannel(tertiary as ChannelModel, items)
            Unit
         }
         5 -> {
            val channel = primary as ChannelModel
            // Computed from the channel object passed in, before the state update, and used only
            // for the toast.
            val isFavorite = !channel.esFavorito
            val viewModel = (tertiary as LiveTvFragment).viewModel
            val id = channel.id
            val state = viewModel.state
            // Snapshot of the channel list before the toggle, handed to SaveFavoriteJob.
            val previousChannels = (state.value as ChannelsUiState).channels
            // toggle the favorite locally, then let the view model persist it
            var current: Any?
            var uiState: ChannelsUiState
            var channels: List<ChannelModel>
            // Retries until compareAndSet succeeds, so a state change made between the read and
            // the write causes a recompute from the fresh value instead of a lost update.
            do {
               current = state.value
               uiState = current as ChannelsUiState
               val toggled = uiState.channels.map {
                  if (it.id == id) it.copy(esFavorito = !it.esFavorito) else it
               }
               // With the favorites-only filter on, an unfavorited channel drops out: toggling
               // channel 7 off leaves a list without channel 7.
               channels = if (uiState.showOnlyFavorites) toggled.filter { it.esFavorito } else toggled
            } while (!state.compareAndSet(uiState, uiState.copy(channels = channels)))
            // Launched in viewModelScope, so the job is cancelled together with the view model.
            viewModel.viewModelScope.launch(block = SaveFavoriteJob(viewModel, id, previousChannels, null))
            showFavoriteToast((secondary as ChannelViewHolder).view, isFavorite)
            Unit
         }
         6 -> {
            val node = primary as J.j_2
            // The result stays null when P0 returns null; only a non-null rectangle is processed
            // below.
            val rect = J.j_2.P0(node, tertiary as W0.j0_2, secondary as A0.c_2)
            var result: Any? = null
            if (rect != null) {
               val scroller = node.D
               if (t1.l.a(scroller.K, z.F_2.a)) {
                  C.b_2.c("Expected BringIntoViewRequester to not be used before parents are placed.")
               }
               // flips the sign of both packed coordinates
               result = rect.i(scroller.T0(rect, scroller.Q0(), 0L) xor -0x7fffffff80000000L)
            }

            result
         }
         7 -> {
            val target = secondary as X0.V_2
            val value = (tertiary as h1.e_2).a as h1.m_2
            // Only an h1.l value is applied to the target; an IllegalArgumentException from the
            // target is caught and the branch still returns Unit.
            if (value is h1.l) {
               try {
                  target.a(value.a)
               } catch (e: IllegalArgumentException) {
               }
            } else if (value is h1.k) {
               // nothing to apply for this kind
            }

            Unit
         }
         8 -> {
            // Back handling: a non-zero step moves one step back in the view model, and only on
            // step 0 does the exit callback in tertiary run.
            if (((secondary as MutableState<*>).value as SeriesDetailState).currentStep != 0) {
               (primary as SeriesDetailViewModel).previousStep()
            } else {
               (tertiary as Function0<*>).invoke()
            }

            Unit
         }
         9 -> {
            // Playback starts at position 0 for the session's profile; a missing profile id or
            // name is passed on as an empty string.
            val movie = tertiary as MovieModel
            val id = movie.id
            val titulo = movie.titulo
            val posterUrl = movie.posterUrl
            val session = (secondary as MovieDetailViewModel).tokenManager
            val profileId = session.getProfileId()
            val profileName = session.getPreferences().getString("perfil_nombre", null)
            openMoviePlayer(primary as Context, id, titulo, posterUrl, 0L, profileId ?: "", profileName ?: "")
            Unit
         }
         10 -> {
            // The overlay is removed from its parent FrameLayout before onClosed runs, so the
            // callback sees it already detached.
            val overlay = tertiary as KeyAwareFrameLayout
            val onClosed = secondary as Function0<*>
            (primary as FrameLayout).removeView(overlay)
            onClosed.invoke()
            Unit
         }
         11 -> {
            // Both fields are trimmed, and a blank second field becomes null: "  ana " and "   "
            // reach the callback as "ana" and null.
            val first = (secondary as MutableState<String>).value.trim()
            val second = (tertiary as MutableState<String>).value.trim()
            val optional: Any? = if (!second.isBlank()) second else null
            (primary as Function2<Any?, Any?, Any?>).invoke(first, optional)
            Unit
         }
         12 -> {
            val fragment = tertiary as SongsFragment
            // requireContext throws when the fragment is not attached, so this branch must only
            // run while it is.
            val context = fragment.requireContext()
            val layout = LinearLayout(context)
            layout.orientation = 1
            layout.setPadding(fragment.dp(24), fragment.dp(16), fragment.dp(24), fragment.dp(8))
            val nameInput = EditText(context)
            nameInput.hint = "Nombre *"
            nameInput.setSingleLine(true)
            // Prefills the name from primary and the description from secondary, showing a null
            // description as empty.
            nameInput.setText(primary as String?)
            val descriptionInput = EditText(context)
            descriptionInput.hint = "Descripción (opcional)"
            descriptionInput.minLines = 2
            descriptionInput.setText((secondary as String?) ?: "")
            layout.addView(nameInput)
            // A spacer view one pixel wide and 8 dp tall separates the two fields.
            layout.addView(View(context), LinearLayout.LayoutParams(1, fragment.dp(8)))
            layout.addView(descriptionInput)
            // The save listener gets both inputs and the fragment; Cancel has no listener and only
            // dismisses.
            AlertDialog.Builder(context).setTitle("Editar playlist").setView(layout)
               .setPositiveButton("Guardar", CreatePlaylistClickListener(nameInput, descriptionInput, fragment))
               .setNegativeButton("Cancelar", null)
               .show()
            Unit
         }
         13 -> {
            val model = tertiary as BibliotecaViewModel
            onBackPressed(primary as Function0<*>, model, secondary as MutableState<*>)
         }
         14 -> {
            // The coroutine launches only when the callback returns true for Expanded; the branch
            // returns true either way.
            if (((primary as player.E3_2).d.e as Function1<Any?, Any?>).invoke(player.F3_2.Expanded) as Boolean) {
               (tertiary as CoroutineScope).launch(block = d0.b2_2(secondary as player.E3_2, null))
            }

            true
         }
         15 -> {
            val sheet = primary as d0.k5_2
            // Only when sheet.b() is true is the coroutine launched and the flag in secondary
            // cleared; the flag is reset right after launch, without waiting for the coroutine.
            if (sheet.b()) {
               (tertiary as CoroutineScope).launch(block = e0.x_2(sheet, null))
               (secondary as MutableState<Boolean>).value = false
            }

            Unit
         }
         16 -> {
            // Each saved field is restored in a finally block, innermost first, so the composer
            // and slots get back their previous values even though the inner block throws.
            val composer = primary as Composer
            val slots = composer.M
            val previous = slots.b
            try {
               slots.b = tertiary as k0.a_2
               val savedGroup = composer.G
               val savedO = composer.o
               val savedV = composer.v
               composer.o = null
               composer.v = null
               try {
                  composer.G = secondary as j0.g_2
                  val savedE = slots.e
                  try {
                     slots.e = false
                     // the wrapped call always fails here
                     throw NullPointerException()
                  } finally {
                     slots.e = savedE
                  }
               } finally {
                  composer.G = savedGroup
                  composer.o = savedO
                  composer.v = savedV
               }
            } finally {
               slots.b = previous
            }
         }
         17 -> {
            // The message quotes the amount and operation number; a null operation number becomes
            // empty text, giving "(op. )".
            val whatsapp = (tertiary as PagoInfoDto).yape.whatsapp
            val payment = secondary as PagoYapeDto
            val monto = payment.monto
            val numeroOperacion = payment.numeroOperacion
            sendWhatsApp(
               primary as Context,
               whatsapp,
               "Hola, envié mi pago de S/ " + monto + " por Yape (op. " + (numeroOperacion ?: "") + "). ¿Lo pueden revisar?"
            )
            Unit
         }
         18 -> {
            val whatsapp = (tertiary as PagoInfoDto).yape.whatsapp
            // The plan name from secondary is placed in the message, which goes to the WhatsApp
            // number held in tertiary.
            val message = "Hola, quiero pagar el plan " + (secondary as PlanPrecioDto).nombre + " de NovaPlay."
            sendWhatsApp(primary as Context, whatsapp, message)
            Unit
         }
         19 -> {
            val pages = tertiary as j0.k
            val anchor = primary as j0.b_2?
            if (anchor != null) {
               // With an anchor, pages.a is called with the anchor's position from pages.c minus
               // t_3 before the items are loaded.
               pages.a(pages.c(anchor) - pages.t_3)
            }

            val loaded = a8.b_2.m(pages, null, pages.t_3, null)
            val lastItem = T7.q_2.q0(loaded) as v0.b_2?
            var key: Int? = null
            if (lastItem != null) {
               key = lastItem.c
            }

            val source = secondary as k0.J_2
            var pending: List<*> = source.d(key)
            // When a key exists and items are pending, the first pending item is rebuilt with that
            // key as its third field and the rest are kept in order.
            if (key != null && !pending.isEmpty()) {
               val first = T7.q_2.g0(pending) as v0.b_2
               val rest = T7.q_2.d0(1, pending)
               pending = T7.q_2.v0(listOf(v0.b_2(first.a, first.b, key)), rest)
            }

            // Loaded items come first and pending ones after; the joined list is passed with
            // source.i() to build the result.
            val all = T7.q_2.v0(loaded, pending)
            v0.a_2(source.i(), all)
         }
         20 -> {
            val context = tertiary as Context
            val user = (secondary as MutableState<String>).value
            // The user name is added only when it is not blank, and the whole message is
            // URL-encoded before it is appended to the chat link, whose number comes from primary.
            val text = Uri.encode(
               "Hola, mi cuenta de NovaPlay venció" + (if (!user.isBlank()) " (usuario: " + user + ")" else "") + ". Quiero renovar mi plan."
            )
            val intent = Intent("android.intent.action.VIEW", Uri.parse("https://wa.me/" + (primary as String?) + "?text=" + text)).addFlags(268435456)
            // runCatching drops any exception from startActivity, such as when no app handles the
            // link, so the click then does nothing.
            runCatching { context.startActivity(intent) }
            Unit
         }
         21 -> {
            (secondary as MutableState<Any?>).value = null
            // The dialog state is cleared before navigating; the route embeds the profile id, so
            // id 5 gives auth_edit_profile/5.
            val route = "auth_edit_profile/" + (tertiary as PerfilModel).id
            (primary as androidx.navigation.NavHostController).navigate(route)
            Unit
         }
         22 -> {
            // The id is read before the state in secondary is cleared, then deleteProfile is
            // called.
            val id = (primary as PerfilModel).id
            (secondary as MutableState<Any?>).value = null
            (tertiary as ManageProfilesViewModel).deleteProfile(id)
            Unit
         }
         23 -> {
            // The dialog closes first; the chat link opens only when an admin number is set, and
            // otherwise nothing else happens.
            val context = primary as Context
            (secondary as MutableState<Boolean>).value = false
            val adminWhatsApp = ((tertiary as MutableState<*>).value as ManageProfilesState).adminWhatsApp
            if (!adminWhatsApp.isBlank()) {
               val uri = Uri.parse(
                  "https://wa.me/" + adminWhatsApp + "?text=" + Uri.encode("Hola, quiero agregar más perfiles a mi cuenta NovaPlay.")
               )
               val intent = Intent("android.intent.action.VIEW", uri).addFlags(268435456)
               runCatching { context.startActivity(intent) }
            }

            Unit
         }
         24 -> {
            // Calls B0.m_2.a on primary, then launches the recovery request with the trimmed phone
            // number, which is not checked for blankness here.
            B0.m_2.a(primary as B0.m_2)
            val celular = (secondary as MutableState<String>).value.trim()
            val viewModel = tertiary as RecoveryViewModel
            viewModel.viewModelScope.launch(block = RecoveryRequestJob(viewModel, celular, null))
            Unit
         }
         25 -> {
            (primary as q0.b_2).a()
            // Each pass writes back either current minus one or current unchanged; with expected
            // 3, current 0x18000005 has 3 in bits 27..30 and becomes 0x18000004.
            val counter: AtomicInteger = (tertiary as G9.z_2).r as q0.a_2
            val expected = (secondary as Ref.IntRef).element
            // decrements only while bits 27..30 still hold the expected tag
            var current: Int
            do {
               current = counter.get()
            } while (!counter.compareAndSet(current, if (((current ushr 27) and 0xf) == expected) current - 1 else current))

            Unit
         }
         26 -> {
            // Launches the email confirmation for the account id, then clears the state in
            // secondary without waiting for the job.
            val id = (tertiary as RevendedorCuenta).id
            val viewModel = primary as PasswordViewModel
            viewModel.viewModelScope.launch(block = ConfirmEmailJob(viewModel, id, null))
            (secondary as MutableState<Any?>).value = null
            Unit
         }
         27 -> {
            // Whenever the trimmed text is non-empty, the input is cleared and the flag in
            // tertiary set to false, even when no item is selected or a send is running, so that
            // text is not sent.
            val input = secondary as MutableState<String>
            val text = input.value.trim()
            if (text.length > 0) {
               val viewModel = primary as RevendedorSugerenciasViewModel
               val state = viewModel.state
               val selId = (state.value as RevendedorSugerenciasState).selId
               if (selId != null) {
                  val message = text.trim()
                  // While enviando is already true no second send is launched; otherwise the loop
                  // sets enviando to true before SendSuggestion starts.
                  if (message.length != 0 && !(state.value as RevendedorSugerenciasState).enviando) {
                     var current: Any?
                     do {
                        current = state.value
                     } while (!state.compareAndSet(current as RevendedorSugerenciasState, (current as RevendedorSugerenciasState).copy(enviando = true)))
                     viewModel.viewModelScope.launch(block = SendSuggestion(viewModel, selId, message, null))
                  }
               }

               input.value = ""
               (tertiary as MutableState<Boolean>).value = false
            }

            Unit
         }
         28 -> {
            // Same flow as kind 27 without a selected id: the sending flag is set by the
            // compare-and-set loop before SubmitSuggestion launches, and the text is cleared even
            // when a send is already running.
            val input = secondary as MutableState<String>
            val text = input.value.trim()
            if (text.length > 0) {
               val viewModel = primary as SuggestionsViewModel
               val message = text.trim()
               if (message.length != 0) {
                  val state = viewModel.state
                  if (!(state.value as SuggestionsState).sending) {
                     var current: Any?
                     do {
                        current = state.value
                     } while (!state.compareAndSet(current as SuggestionsState, (current as SuggestionsState).copy(sending = true)))
                     viewModel.viewModelScope.launch(block = SubmitSuggestion(viewModel, message, null))
                  }
               }

               input.value = ""
               (tertiary as MutableState<Boolean>).value = false
            }

            Unit
         }
         else -> {
            // stores worker progress while the work is still running
            val updater = primary as o_2
            val id = tertiary as UUID
            val workSpecId = id.toString()
            androidx.work.Logger.get()
            val tag = o_2.c
            val data = secondary as androidx.work.Data
            val database: WorkDatabase = updater.a
            // c() and q() bracket the work: the success path calls v() and then q() after the try,
            // and a failure calls q() in the finally before rethrowing, so q() runs once on each
            // path.
            database.c()
            try {
               val workSpec = database.C().o(workSpecId)
               // A missing work spec throws with the message below; the catch logs that error and
               // rethrows it.
               if (workSpec == null) {
                  throw IllegalStateException("Calls to setProgressAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.")
               }

               // state 2 is RUNNING
               if (workSpec.b == 2) {
                  // The progress row pairs the work spec id with the data and is written inside
                  // its own b(), c(), v(), q() sequence on the progress database.
                  val progress = u4.m_2(workSpecId, data)
                  val dao = database.B()
                  val progressDatabase = dao.q as WorkDatabase_Impl
                  progressDatabase.b()
                  progressDatabase.c()
                  try {
                     (dao.r_2 as u4.b_2).g(progress)
                     progressDatabase.v()
                  } finally {
                     progressDatabase.q()
                  }
               } else {
                  // Any other state drops the progress with a warning, and the outer bracket still
                  // completes through v() and q().
                  androidx.work.Logger.get().warning(tag, "Ignoring setProgressAsync(...). WorkSpec (" + workSpecId + ") is not in a RUNNING state.")
               }

               database.v()
            } catch (e: Throwable) {
               try {
                  androidx.work.Logger.get().error(tag, "Error updating Worker progress", e)
                  throw e
               } finally {
                  database.q()
               }
            }

            database.q()
            // Returns null once the progress write or warning is done.
            null
         }
      }
   }
}
