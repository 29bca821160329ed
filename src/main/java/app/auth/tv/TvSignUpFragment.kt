/*
 * Builds a TV sign-up screen entirely in code: a scrolling form column on the left with a title,
 * three fields, create and back-to-login buttons and an error line, and a VirtualKeyboard on the
 * right. Field text lives in initialValues rather than in the TextViews. Keyboard callbacks and
 * voice transcriptions edit the entry at focusedIndex, and refreshDisplays then redraws every
 * field from that list, adding hints, password bullets and a blinking cursor. Registration goes to
 * TvAuthViewModel, whose uiState drives the error line and, once an account exists, the switch to
 * TvLoginFragment.
 */
package app.auth.tv

import android.Manifest
import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.grid.ButtonViews
import app.grid.KeyboardLayoutType
import app.grid.VirtualKeyboard
import app.grid.KeyboardStyles.createSolidBackground
import androidx.fragment.app.Fragment
import app.voice.VoiceDictation
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * Pantalla de registro para TV: formulario de usuario, contraseña y WhatsApp a la izquierda
 * y teclado virtual a la derecha.
 */
@AndroidEntryPoint(Fragment::class)
class TvSignUpFragment : Hilt_TvSignUpFragment() {

    private val viewModel: TvAuthViewModel by viewModels()

    /**
     * Tapping the microphone launches this permission request for RECORD_AUDIO, and dictation
     * starts only if it is granted; a denial shows nothing. It is registered as a field
     * initializer because Activity Result launchers must be registered before the fragment is
     * started.
     */
    private val permisoMicrofono = registerForActivityResult(ActivityResultContracts.RequestPermission()) { concedido ->
        if (concedido) iniciarDictado()
    }

    /**
     * Created in onCreateView and released in onDestroyView, so each view gets its own instance;
     * its callbacks feed aplicarTranscripcion and showVoiceHint.
     */
    private lateinit var dictado: VoiceDictation

    private lateinit var rootLayout: FrameLayout
    private lateinit var teclado: VirtualKeyboard
    /**
     * Filled in the order of fieldLabels, so index 0 is the user, 1 the password and 2 WhatsApp,
     * the same indices used by initialValues and hints.
     */
    private lateinit var displays: ArrayList<TextView>
    private lateinit var labels: ArrayList<TextView>
    private lateinit var crearButton: TextView
    private lateinit var volverButton: TextView
    private lateinit var micBtn: TextView
    private lateinit var avisoVoz: TextView
    private lateinit var errorText: TextView

    companion object {
        /**
         * Placeholder for each field index, shown in grey whenever that entry of initialValues is
         * empty.
         */
        private val hints = listOf(
            "Letras, dígitos, _ o -",
            "Mínimo 4 caracteres",
            "+51 y tus 9 dígitos"
        )
    }

    /**
     * Converts dp to pixels and truncates; at density 1.5, dp(52) gives 78 and dp(5) gives 7.
     */
    private fun dp(v: Int): Int = (v * resources.displayMetrics.density).toInt()

    /**
     * Returns a new drawable on every call, with a red stroke for the focused field and a dark one
     * otherwise; refreshDisplays calls it for all three fields on each redraw.
     */
    private fun buildFieldBackground(focused: Boolean): GradientDrawable = GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE; setColor(0xFF1A1A2E.toInt()); cornerRadius = dp(8).toFloat()
        setStroke(dp(2), if (focused) 0xFFE50914.toInt() else 0xFF333355.toInt())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        rootLayout = FrameLayout(requireContext()).apply { setBackgroundColor(0xFF0A0A0F.toInt()) }
        // The keyboard receives the fragment's editing callbacks, so its keys change initialValues
        // and never set a TextView's text directly.
        teclado = VirtualKeyboard(requireContext(), KeyboardLayoutType.CREDENCIALES, ::appendChar, ::backspace, ::clearField, ::appendSpace)
        // The third and fourth callbacks both route their message to showVoiceHint, so every
        // status text from dictation appears in avisoVoz.
        dictado = VoiceDictation(requireContext(), ::aplicarTranscripcion, { showVoiceHint(it) }, { showVoiceHint(it) })

        val root = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
        val formCard = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_VERTICAL
            setPadding(dp(56), dp(24), dp(28), dp(24))
        }

        formCard.addView(TextView(context).apply {
            text = "Crea tu cuenta GRATIS"; setTextColor(Color.WHITE); textSize = 30f
            typeface = Typeface.create(Typeface.DEFAULT_BOLD, Typeface.BOLD)
        }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply { bottomMargin = dp(4) })
        formCard.addView(TextView(context).apply {
            text = "Escribe con el teclado de la derecha →"
            setTextColor(0xFF888888.toInt()); setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply { bottomMargin = dp(18) })

        val fieldLabels = listOf("USUARIO", "CONTRASEÑA (MÍNIMO 4)", "WHATSAPP (OPCIONAL)")
        val labelViews = arrayListOf<TextView>()
        val displayViews = arrayListOf<TextView>()

        fieldLabels.forEachIndexed { idx, label ->
            val labelView = TextView(requireContext()).apply {
                text = label; setTextColor(0xFF888888.toInt()); textSize = 12f
                typeface = Typeface.create(Typeface.DEFAULT_BOLD, Typeface.BOLD)
            }
            labelViews.add(labelView)
            formCard.addView(labelView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply { bottomMargin = dp(5) })

            val input = TextView(requireContext()).apply {
                id = View.generateViewId()
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
                isSingleLine = true
                // Truncating at the start keeps the end of a long value visible, which is where
                // the cursor glyph is drawn.
                ellipsize = TextUtils.TruncateAt.START
                setPadding(dp(16), 0, dp(16), 0)
                gravity = Gravity.CENTER_VERTICAL
                isFocusable = true; isClickable = true
                background = buildFieldBackground(false)
                // Gaining focus makes this field the target of keyboard and voice input. Losing
                // focus changes nothing, so focusedIndex still points at the last field while a
                // button or the keyboard has focus.
                setOnFocusChangeListener { _, hasFocus -> if (hasFocus) { focusedIndex = idx; refreshDisplays() } }
                setOnKeyListener(teclado.keyListener)
            }
            displayViews.add(input)

            // Only the user field shares a row with the microphone button and has the voice status
            // line below it.
            if (idx == 0) {
                micBtn = ButtonViews.createKeyView(rootLayout.context) { permisoMicrofono.launch(Manifest.permission.RECORD_AUDIO) }
                val row = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL; gravity = Gravity.CENTER_VERTICAL }
                row.addView(input, LinearLayout.LayoutParams(0, dp(52)).apply { weight = 1f; marginEnd = dp(8) })
                row.addView(micBtn, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                formCard.addView(row, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply { bottomMargin = dp(5) })
                avisoVoz = TextView(context).apply { setTextColor(0xFFB0B0C0.toInt()); setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f); visibility = View.GONE }
                formCard.addView(avisoVoz, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply { bottomMargin = dp(9) })
            } else {
                formCard.addView(input, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(52)).apply { bottomMargin = dp(14) })
            }
        }
        labels = labelViews; displays = displayViews

        formCard.addView(TextView(context).apply {
            text = "El WhatsApp es opcional, pero si lo dejas es la forma de recuperar tu cuenta cuando olvides la contraseña."
            setTextColor(0xFF888888.toInt()); setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
        }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply { bottomMargin = dp(16) })

        // The create button is grey until focused and red while focused.
        val redDrawable = createSolidBackground(0xFF555555.toInt(), dp(8).toFloat())
        val darkDrawable = createSolidBackground(0xFFE50914.toInt(), dp(8).toFloat())
        crearButton = TextView(context).apply {
            text = "Crear cuenta GRATIS"; setTextColor(Color.WHITE); textSize = 17f
            typeface = Typeface.create(Typeface.DEFAULT_BOLD, Typeface.BOLD)
            gravity = Gravity.CENTER
            isFocusable = true; isClickable = true
            background = redDrawable
            setOnFocusChangeListener { _, hasFocus -> background = if (hasFocus) darkDrawable else redDrawable }
            setOnClickListener { registrar() }
            setOnKeyListener(teclado.keyListener)
        }
        formCard.addView(crearButton, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(52)).apply { bottomMargin = dp(10) })

        // The back button builds a new drawable with this radius on every focus change.
        val radio = dp(8).toFloat()
        volverButton = TextView(context).apply {
            text = "Ya tengo cuenta — Iniciar sesión"
            setTextColor(0xFFCCCCCC.toInt())
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
            gravity = Gravity.CENTER; isFocusable = true; isClickable = true
            background = createSolidBackground(0xFF1A1A2E.toInt(), dp(8).toFloat())
            setOnFocusChangeListener { _, hasFocus ->
                background = createSolidBackground(if (hasFocus) 0xFFE50914.toInt() else 0xFF1A1A2E.toInt(), radio)
            }
            // Opens login with no user name to prefill.
            setOnClickListener { openLogin(null) }
            setOnKeyListener(teclado.keyListener)
        }
        formCard.addView(volverButton, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(46)).apply { bottomMargin = dp(10) })

        // Shows both the local validation message from registrar and the error carried by uiState.
        errorText = TextView(context).apply { setTextColor(0xFFCF6679.toInt()); setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f); visibility = View.GONE }
        formCard.addView(errorText, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))

        root.addView(formCard, LinearLayout.LayoutParams(dp(420), ViewGroup.LayoutParams.MATCH_PARENT))
        // The column scrolls, as the TV profile form's does, and its error line scrolls into view
        // once shown, below the buttons of a form taller than the screen.
        errorText.addOnLayoutChangeListener { v, _, _, _, _, _, _, _, _ -> v.requestRectangleOnScreen(Rect(0, 0, v.width, v.height), true) }
        root.removeView(formCard)
        // The ScrollView is not focusable, so D-pad focus passes to the fields and buttons inside
        // it.
        root.addView(ScrollView(context).apply { isFocusable = false; isVerticalScrollBarEnabled = false; isFillViewport = true; addView(formCard) }, LinearLayout.LayoutParams(dp(420), ViewGroup.LayoutParams.MATCH_PARENT))

        val keyboardCard = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            setPadding(dp(20), dp(24), dp(64), dp(24))
            addView(teclado.buildLayout(), LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        root.addView(keyboardCard, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f))

        // Navegación con flechas: a la derecha del primer campo está el micrófono y a la derecha
        // del resto, el teclado; arriba/abajo recorren los campos y luego los botones.
        val teclaTeclado = teclado.focusedId
        // teclaTeclado is read only once, so every rightward move leads to whatever key id
        // teclado.focusedId returned while the layout was being built.
        val inputsList = displays
        inputsList.forEachIndexed { i, tv ->
            tv.nextFocusRightId = if (i == 0) micBtn.id else teclaTeclado
            if (i > 0) tv.nextFocusUpId = inputsList[i - 1].id
            // Pressing down from the last field lands on the create button.
            tv.nextFocusDownId = if (i < inputsList.lastIndex) inputsList[i + 1].id else crearButton.id
        }
        micBtn.nextFocusLeftId = inputsList[0].id
        micBtn.nextFocusRightId = teclaTeclado
        // Pressing down from the microphone goes to the password field, just as it does from the
        // user field.
        micBtn.nextFocusDownId = inputsList[1].id
        crearButton.nextFocusUpId = inputsList.last().id
        crearButton.nextFocusDownId = volverButton.id
        crearButton.nextFocusRightId = teclaTeclado
        volverButton.nextFocusUpId = crearButton.id
        volverButton.nextFocusRightId = teclaTeclado

        rootLayout.addView(root, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        return rootLayout
    }

    /**
     * dictado is released together with the view and is rebuilt by the next onCreateView.
     */
    override fun onDestroyView() { super.onDestroyView(); dictado.release() }

    /**
     * Ranges from 0 to 2 and indexes initialValues, displays, labels and hints together.
     */
    private var focusedIndex = 0
    /**
     * Values are kept on the fragment instance, so they survive a rebuilt view of the same
     * instance, but they are not saved to the Bundle. WhatsApp starts as "+51", which clearField
     * restores.
     */
    private val initialValues = arrayListOf("", "", "+51")
    private val handler = Handler(Looper.getMainLooper())
    private var cursorVisible = true

    /**
     * Redraws all three fields. If the password is "abcd" and has focus with the cursor shown, it
     * displays "••••▎"; an empty user field shows "Letras, dígitos, _ o -" in grey with no cursor.
     */
    private fun refreshDisplays() {
        initialValues.forEachIndexed { i, value ->
            val focused = i == focusedIndex
            val display = displays[i]
            display.background = buildFieldBackground(focused)
            labels[i].setTextColor(if (focused) 0xFFE50914.toInt() else 0xFF888888.toInt())
            if (value.isEmpty()) { display.text = hints[i]; display.setTextColor(0xFF666666.toInt()) }
            else {
                // The password is masked one bullet per character, so only its length is visible.
                val text = if (i == 1) "•".repeat(value.length) else value
                display.text = if (focused && cursorVisible) "$text▎" else text
                display.setTextColor(Color.WHITE)
            }
        }
    }

    // Parpadeo del cursor del campo activo
    private val cursorBlinker: Runnable = object : Runnable {
        // Toggles the cursor and redraws every 530 ms by rescheduling itself. Once the view is
        // gone it returns without rescheduling, which ends the chain.
        override fun run() {
            if (view == null) return
            cursorVisible = !cursorVisible
            refreshDisplays()
            handler.postDelayed(this, 530L)
        }
    }

    /**
     * Blinking runs only between onStart and onStop; each onStart posts a fresh chain after onStop
     * has removed the old one.
     */
    override fun onStart() { super.onStart(); handler.post(cursorBlinker) }
    override fun onStop() { super.onStop(); handler.removeCallbacks(cursorBlinker) }

    /**
     * Draws the fields before focus is first given, places focus on the user field, then collects
     * uiState until the view's lifecycle scope is cancelled.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        refreshDisplays()
        displays[0].requestFocus()
        viewLifecycleOwner.lifecycleScope.launch { viewModel.uiState.collect(::onStateChanged) }
    }

    /**
     * A null error hides the line and clears its text. Any state with creada set opens login,
     * prefilled with the typed user name.
     */
    private fun onStateChanged(nuevo: LoginUiState) {
        errorText.text = nuevo.error ?: ""
        errorText.visibility = if (nuevo.error != null) View.VISIBLE else View.GONE
        if (nuevo.creada) openLogin(initialValues[0])
    }

    private fun appendChar(c: String) { initialValues[focusedIndex] += c; refreshDisplays() }
    /**
     * Backspace on an empty field only redraws. On the WhatsApp field it can also delete
     * characters of "+51".
     */
    private fun backspace() { if (initialValues[focusedIndex].isNotEmpty()) initialValues[focusedIndex] = initialValues[focusedIndex].dropLast(1); refreshDisplays() }
    private fun appendSpace() { initialValues[focusedIndex] += ' '; refreshDisplays() }
    /**
     * The keyboard's Limpiar: empties the focused field; the WhatsApp field goes back to its "+51".
     */
    private fun clearField() { initialValues[focusedIndex] = if (focusedIndex == 2) "+51" else ""; refreshDisplays() }
    private fun submitOnEnter() { if (focusedIndex < displays.lastIndex) { focusedIndex++; refreshDisplays(); displays[focusedIndex].requestFocus() } else registrar() }

    /**
     * Moves focusedIndex to the user field without moving view focus, so the first transcription
     * lands there whatever field was focused before.
     */
    private fun iniciarDictado() {
        if (view == null) return
        focusedIndex = 0; refreshDisplays(); dictado.startListening("Escuchando… di el usuario que quieres") { showVoiceHint(null) }
    }
    private fun aplicarTranscripcion(t: String) {
        // The password keeps only character codes 32 to 126, so "clave ñ1" becomes "clave 1".
        // Other fields take the transcript as it is and replace the whole value, including
        // WhatsApp's "+51".
        initialValues[focusedIndex] = if (focusedIndex == 1) t.filter { it.code in 32..126 } else t
        refreshDisplays()
        // A non-empty result moves input and focus to the next field; after the user field is
        // filled, the password field becomes active. The last field never advances.
        if (initialValues[focusedIndex].isNotEmpty() && focusedIndex < displays.lastIndex) { focusedIndex++; refreshDisplays(); displays[focusedIndex].requestFocus() }
    }
    private fun onSpeechEnd() {
        if (view == null) return
        avisoVoz.text = ""
        avisoVoz.visibility = View.GONE
    }
    /**
     * A null message hides the voice line; any other message shows it.
     */
    private fun showVoiceHint(msg: String?) {
        if (view == null) return
        avisoVoz.text = msg ?: ""
        avisoVoz.visibility = if (msg == null) View.GONE else View.VISIBLE
    }

    /**
     * Spaces are removed only from WhatsApp, so "+51 987 654 321" is sent as "+51987654321". An
     * untouched "+51" is sent as it is.
     */
    private fun registrar() {
        val user = initialValues[0]; val pass = initialValues[1]
        val whatsapp = initialValues[2].replace(" ", "")
        // Blank also covers whitespace, so a password of four spaces is rejected here. This
        // message is written directly to errorText, so the next uiState emission can replace it.
        if (user.isBlank() || pass.isBlank()) {
            errorText.text = "Completa usuario y contraseña."
            errorText.visibility = View.VISIBLE
            return
        }
        viewModel.registrar(user, pass, whatsapp)
    }

    /**
     * A null or blank prefill sends no arguments; any other value is passed under
     * "usuario_prellenado".
     */
    private fun openLogin(prefill: String?) {
        // The host activity must be a TvAuthCallback (TvActivity) or this cast throws.
        val mainActivity = requireActivity() as TvAuthCallback
        val fragment = TvLoginFragment().apply {
            if (!prefill.isNullOrBlank()) arguments = Bundle().apply { putString("usuario_prellenado", prefill) }
        }
        mainActivity.showFragment(fragment, "tv_login")
    }
}
