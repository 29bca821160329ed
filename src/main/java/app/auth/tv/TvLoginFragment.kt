/*
 * Builds a TV login screen entirely in code: a fixed-width form column on the left (header, email
 * and password display fields, mic button, show-password toggle, login and register buttons, error
 * text) and a custom virtual keyboard on the right. The field views are plain TextViews; the typed
 * values live in `emailText` and `passwordText`, and `updateFieldViews` redraws both fields from
 * those strings, the `passwordActive`/`passwordVisible` flags and the blinking `showCursor`.
 * `onCreateView` must create `teclado` before any focusable control, and all lateinit views must
 * exist before `onViewCreated` or `onStart` touch them. The cursor blink runs on a main-looper
 * Handler between `onStart` and `onStop`. The view model's `uiState` is collected only while the
 * view is at least STARTED, and the voice dictation is released in `onDestroyView`.
 */
package app.auth.tv

import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.account.LoginViewModel
import app.grid.KeyboardStyles
import app.grid.ButtonViews
import app.grid.KeyboardLayoutType
import app.grid.VirtualKeyboard
import app.tv.ui.ClickListener
import app.ui.styleText
import com.branodor.app.R
import app.voice.VoiceDictation
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * 🎮 LOGIN TV
 *
 * Layout horizontal: campos a la izquierda, teclado virtual propio a la derecha.
 * NO usa el TV Keyboard de Android.
 */
@AndroidEntryPoint(Fragment::class)
class TvLoginFragment : Hilt_TvLoginFragment() {

    /**
     * Scoped to this fragment by `viewModels()`; its `uiState` is the only state collected in
     * `onViewCreated`.
     */
    val viewModel: LoginViewModel by viewModels()

    /**
     * Must be assigned before `createInputField` or any button is built, because they call
     * `getKeyboardListener`, which reads `teclado.keyListener`; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var teclado: VirtualKeyboard

    /**
     * The real typed values; the display TextViews only show a rendered form of them (placeholder,
     * bullets, cursor glyph).
     */
    var emailText = ""
    var passwordText = ""
    /**
     * Flipped by `cursorBlink`; `updateField` appends the cursor glyph only when this is true and
     * the field is active.
     */
    var showCursor = true

    // true: el campo activo es la contraseña; false: el email
    var passwordActive = false
    /**
     * When false, `updateFieldViews` passes masked=true for the password, so each character is
     * drawn as a bullet.
     */
    var passwordVisible = false

    /**
     * Bound to the main looper so `cursorBlink` can touch views from `run()`.
     */
    val handler = Handler(Looper.getMainLooper())

    // Parpadeo del cursor en el campo activo
    val cursorBlink: Runnable =
        object : Runnable {
            // Each tick flips the cursor, redraws both fields and reposts itself 500 ms later, so
            // the cursor is shown for 500 ms and hidden for 500 ms; the chain ends only when
            // `onStop` removes the pending post.
            override fun run() {
                showCursor = !showCursor
                updateFieldViews()
                handler.postDelayed(this, 500L)
            }
        }

    lateinit var dictado: VoiceDictation
    lateinit var avisoVoz: TextView
    lateinit var micBtn: TextView
    lateinit var emailLabel: TextView
    lateinit var emailDisplay: TextView
    lateinit var passwordLabel: TextView
    lateinit var passwordDisplay: TextView

    lateinit var showToggle: TextView

    lateinit var loginButton: TextView

    lateinit var registerButton: TextView

    lateinit var errorText: TextView

    /**
     * Registered in a field initializer, so registration happens while the fragment is being
     * constructed, before it is created, as the Activity Result API requires. A grant starts
     * dictation; a denial does nothing.
     */
    val activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { concedido: Boolean ->
            if (concedido) {
                startVoiceInput()
            }
        }

    // ═══════════════════════════════════════════════════════════
    // LIFECYCLE
    // ═══════════════════════════════════════════════════════════

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // Throws ClassCastException if the hosting activity does not implement TvAuthCallback.
        val callback = requireActivity() as TvAuthCallback
        // Missing arguments or a missing key both give "", which leaves the email field active.
        val usuarioPrellenado = arguments?.getString("usuario_prellenado") ?: ""
        // With a prefilled user such as "user1", `emailText` becomes "user1", the password field
        // gets the active border and focus goes to `passwordDisplay`.
        if (!TextUtils.isEmpty(usuarioPrellenado)) {
            emailText = usuarioPrellenado
            passwordActive = true
        }
        // Renders once immediately so the initial state shows before the first blink tick.
        updateFieldViews()
        val firstFocus = if (!TextUtils.isEmpty(usuarioPrellenado)) passwordDisplay else emailDisplay
        firstFocus.requestFocus()

        // Runs in the view's lifecycle scope, so the collection is cancelled in onDestroyView. The
        // login button starts the sign-in (ProfileClickListener); its result arrives here, and the
        // callback fires only on success.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect(LoginStateCollector(this@TvLoginFragment, callback))
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The first tick is posted right away; starting here and stopping in `onStop` keeps the
        // redraws from running while the fragment is not started.
        handler.post(cursorBlink)
    }

    override fun onStop() {
        super.onStop()
        // Removes the pending self-repost, which ends the blink chain.
        handler.removeCallbacks(cursorBlink)
    }

    // ═══════════════════════════════════════════════════════════
    // UI BUILDER
    // ═══════════════════════════════════════════════════════════

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The whole hierarchy is built programmatically; no layout resource is inflated.
        val ctx = requireContext()
        val root =
            FrameLayout(ctx).apply {
                setBackgroundColor(0xFF0A0A0F.toInt())
            }

        teclado =
            VirtualKeyboard(
                context = ctx,
                layoutType = KeyboardLayoutType.CREDENCIALES,
                onCharTyped = TextInputHandler(this, 1),
                onBackspace = ProfileActionHandler(this, 3),
                onEnter = ProfileActionHandler(this, 4),
                onCerrar = ProfileActionHandler(this, 5)
            )

        // Created again on every `onCreateView` and released in `onDestroyView`, so each view
        // instance has its own dictation object.
        dictado =
            VoiceDictation(
                ctx,
                TextInputHandler(this, 2),
                TextInputHandler(this, 3),
                TextInputHandler(this, 0)
            )

        val container =
            LinearLayout(root.context).apply {
                orientation = LinearLayout.HORIZONTAL
            }

        val formulario =
            LinearLayout(root.context).apply {
                orientation = LinearLayout.VERTICAL
                gravity = Gravity.CENTER_VERTICAL
                setPadding(dp(56), dp(32), dp(28), dp(32))
            }

        // ── Header (con rayo personalizado) ──
        val header =
            LinearLayout(root.context).apply {
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.CENTER_VERTICAL
            }

        // Logo del rayo (ImageView)
        val rayoLogo =
            ImageView(header.context).apply {
                setImageResource(R.drawable.logo_rayo_profesional)
            }
        val rayoParams =
            LinearLayout.LayoutParams(dp(44), dp(44)).apply {
                rightMargin = dp(12)
            }
        header.addView(rayoLogo, rayoParams)

        header.addView(TextView(header.context).apply {
            styleText("BranoDor", 0xFFE50914.toInt(), 34f)
            typeface = Typeface.create(Typeface.DEFAULT_BOLD, Typeface.BOLD)
        })
        // In these LayoutParams, -1 is MATCH_PARENT and -2 is WRAP_CONTENT.
        formulario.addView(header, LinearLayout.LayoutParams(-1, -2).apply {
            bottomMargin = dp(6)
        })

        // ── Subtítulo ──
        formulario.addView(TextView(root.context).apply {
            text = "Inicia sesión con el teclado de la derecha →"
            maxLines = 1
            setTextColor(0xFF888888.toInt())
            textSize = 14f
        }, LinearLayout.LayoutParams(-1, -2).apply { bottomMargin = dp(28) })

        // ── Email ──
        emailLabel = createLabel("EMAIL, CELULAR O USUARIO")
        formulario.addView(emailLabel, LinearLayout.LayoutParams(-1, -2).apply { bottomMargin = dp(6) })
        // `createInputField` assigns a generated id, which the D-pad wiring at the end of this
        // method relies on.
        emailDisplay = createInputField()

        // ── Fila campo + mic ──
        micBtn = ButtonViews.createKeyView(root.context, ProfileActionHandler(this, 0))
        val emailRow =
            LinearLayout(root.context).apply {
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.CENTER_VERTICAL
            }
        // Width 0 with weight 1 lets the email field take all of the row's width left after the
        // mic button and its 8 dp margin.
        emailRow.addView(emailDisplay, LinearLayout.LayoutParams(0, dp(56)).apply { weight = 1f; marginEnd = dp(8) })
        emailRow.addView(micBtn, LinearLayout.LayoutParams(-2, -2))
        formulario.addView(emailRow, LinearLayout.LayoutParams(-1, -2).apply { bottomMargin = dp(6) })

        // ── Aviso de voz ──
        avisoVoz =
            TextView(root.context).apply {
                setTextColor(0xFFB0B0C0.toInt())
                textSize = 12f
                visibility = View.GONE
            }
        formulario.addView(avisoVoz, LinearLayout.LayoutParams(-1, -2).apply { bottomMargin = dp(12) })

        // ── Password ──
        passwordLabel = createLabel("CONTRASEÑA")
        formulario.addView(passwordLabel, LinearLayout.LayoutParams(-1, -2).apply { bottomMargin = dp(6) })
        passwordDisplay = createInputField()

        formulario.addView(passwordDisplay, LinearLayout.LayoutParams(-1, dp(56)).apply { bottomMargin = dp(14) })

        // ── Toggle ──
        val toggleClickListener = ProfileActionHandler(this, 1)
        val tRadius = dp(8).toFloat()
        // The idle background is transparent (color 0) but keeps the same corner radius as the
        // focused one.
        val idleBackground =
            GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                setColor(0)
                cornerRadius = tRadius
            }
        val focusedBackground =
            GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                setColor(0xFF1A1A2E.toInt())
                cornerRadius = tRadius
                setStroke(dp(2), 0xFFE50914.toInt())
            }
        showToggle =
            TextView(requireContext()).apply {
                // The generated id lets `passwordDisplay` and `loginButton` be wired to this view
                // for D-pad navigation.
                id = View.generateViewId()
                text = "☐  Mostrar contraseña"
                setTextColor(0xFFCCCCCC.toInt())
                textSize = 14f
                gravity = Gravity.CENTER_VERTICAL
                setPadding(dp(10), 0, dp(10), 0)
                isFocusable = true
                isClickable = true
                background = idleBackground
                onFocusChangeListener =
                    FocusBackgroundSwap(
                        this,
                        focusedBackground,
                        idleBackground
                    )
                setOnClickListener(ClickListener(1, toggleClickListener))
                // The same `teclado.keyListener` instance is attached to both input fields, the
                // toggle and both buttons.
                setOnKeyListener(getKeyboardListener())
            }
        formulario.addView(showToggle, LinearLayout.LayoutParams(-1, dp(40)).apply { bottomMargin = dp(20) })

        // ── Botón principal ──
        val btnRadius = dp(8).toFloat()
        val normalBg = KeyboardStyles.createSolidBackground(0xFF555555.toInt(), btnRadius)
        val focusBg = KeyboardStyles.createSolidBackground(0xFFE50914.toInt(), btnRadius)
        loginButton =
            TextView(root.context).apply {
                styleText("Iniciar sesión", 0xFFFFFFFF.toInt(), 17f)
                typeface = Typeface.create(Typeface.DEFAULT_BOLD, Typeface.BOLD)
                gravity = Gravity.CENTER
                isFocusable = true
                isClickable = true
                background = normalBg
                onFocusChangeListener =
                    FocusBackgroundSwap(
                        this,
                        focusBg,
                        normalBg
                    )
                setOnClickListener(ProfileClickListener(this@TvLoginFragment, 0))
                setOnKeyListener(getKeyboardListener())
            }
        formulario.addView(loginButton, LinearLayout.LayoutParams(-1, dp(52)).apply { bottomMargin = dp(10) })

        // ── Secundario ──
        registerButton =
            TextView(root.context).apply {
                styleText("¿No tienes cuenta?  Crear cuenta GRATIS", 0xFF22C55E.toInt(), 15f)
                typeface = Typeface.create(Typeface.DEFAULT_BOLD, Typeface.BOLD)
                gravity = Gravity.CENTER
                isFocusable = true
                isClickable = true
                background = KeyboardStyles.createSolidBackground(0xFF1A1A2E.toInt(), btnRadius)
                onFocusChangeListener = GreenButtonFocusListener(this, btnRadius)
                setOnClickListener(ProfileClickListener(this@TvLoginFragment, 1))
                setOnKeyListener(getKeyboardListener())
            }
        formulario.addView(registerButton, LinearLayout.LayoutParams(-1, dp(48)).apply { bottomMargin = dp(12) })
        // ── Error ──
        errorText =
            TextView(root.context).apply {
                setTextColor(0xFFCF6679.toInt())
                textSize = 14f
                visibility = View.GONE
            }
        formulario.addView(errorText, LinearLayout.LayoutParams(-1, -2))

        // The form column is fixed at 420 dp; the keyboard panel below takes the rest of the width
        // through weight 1.
        container.addView(formulario, LinearLayout.LayoutParams(dp(420), -1))

        // ═══════════════════════════════════════════════════════
        // COLUMNA DERECHA: Teclado
        // ═══════════════════════════════════════════════════════
        val keyboardPanel =
            LinearLayout(root.context).apply {
                orientation = LinearLayout.VERTICAL
                gravity = Gravity.CENTER
                setPadding(dp(20), dp(28), dp(64), dp(28))
            }

        // `buildLayout` is called once per view creation, and its result is the panel's only
        // child.
        keyboardPanel.addView(teclado.buildLayout(), LinearLayout.LayoutParams(-2, -2))

        container.addView(keyboardPanel, LinearLayout.LayoutParams(0, -1, 1f))

        // ── Navegación D-pad entre campos y teclado ──
        val keyboardFocusId = teclado.focusedId
        emailDisplay.nextFocusDownId = passwordDisplay.id
        emailDisplay.nextFocusRightId = micBtn.id
        micBtn.nextFocusLeftId = emailDisplay.id
        micBtn.nextFocusRightId = keyboardFocusId
        micBtn.nextFocusDownId = passwordDisplay.id
        passwordDisplay.nextFocusUpId = emailDisplay.id
        passwordDisplay.nextFocusDownId = showToggle.id
        passwordDisplay.nextFocusRightId = keyboardFocusId
        showToggle.nextFocusUpId = passwordDisplay.id
        showToggle.nextFocusDownId = loginButton.id
        showToggle.nextFocusRightId = keyboardFocusId
        loginButton.nextFocusUpId = showToggle.id
        loginButton.nextFocusDownId = registerButton.id
        loginButton.nextFocusRightId = keyboardFocusId
        registerButton.nextFocusUpId = loginButton.id
        registerButton.nextFocusRightId = keyboardFocusId

        root.addView(container, FrameLayout.LayoutParams(-1, -1))

        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases dictation resources once the view is gone; a later `onCreateView` builds a new
        // VoiceDictation.
        dictado.release()
    }

    // ═══════════════════════════════════════════════════════════
    // VOZ
    // ═══════════════════════════════════════════════════════════

    fun showVoiceNotice(mensaje: String?) {
        // Returns early when there is no view, so late callbacks don't write into views of a
        // destroyed hierarchy. A null message hides the notice; any non-null message, even "",
        // makes it visible.
        if (view == null) return
        avisoVoz.text = mensaje ?: ""
        avisoVoz.visibility = if (mensaje == null) View.GONE else View.VISIBLE
    }

    fun startVoiceInput() {
        // Makes the email field active and redraws it before listening starts.
        if (view == null) return
        passwordActive = false
        updateFieldViews()
        dictado.startListening("Escuchando… di tu usuario", ProfileActionHandler(this, 2))
    }

    // ═══════════════════════════════════════════════════════════
    // HELPERS UI
    // ═══════════════════════════════════════════════════════════

    fun createLabel(text: String): TextView =
        TextView(requireContext()).apply {
            styleText(text, 0xFF888888.toInt(), 12f)
            typeface = Typeface.create(Typeface.DEFAULT_BOLD, Typeface.BOLD)
        }

    /**
     * Valid only after `teclado` is assigned in `onCreateView`.
     */
    fun getKeyboardListener() = teclado.keyListener

    fun updateFieldViews() {
        // The two active flags negate each other, so exactly one field is active at a time; the
        // email is never masked.
        updateField(emailLabel, emailDisplay, emailText, "Email, celular o usuario", false, !passwordActive)
        updateField(passwordLabel, passwordDisplay, passwordText, "Contraseña", !passwordVisible, passwordActive)
    }

    fun updateField(
        label: TextView,
        display: TextView,
        realValue: String,
        placeholder: String,
        masked: Boolean,
        active: Boolean
    ) {
        display.background = createInputBackground(active)
        label.setTextColor(if (active) 0xFFE50914.toInt() else 0xFF888888.toInt())

        // An empty value shows the grey placeholder and no cursor, even when the field is active.
        if (realValue.isEmpty()) {
            display.text = placeholder
            display.setTextColor(0xFF666666.toInt())
        } else {
            // For example, "abc12" masked becomes "•••••", and "•••••▎" while active with the
            // cursor shown.
            val txt = if (masked) "•".repeat(realValue.length) else realValue
            display.text =
                if (active && showCursor) {
                    txt + "▎"
                } else {
                    txt
                }
            display.setTextColor(0xFFFFFFFF.toInt())
        }
    }

    /**
     * Returns a new drawable on every call, so each blink tick allocates two fresh backgrounds.
     */
    fun createInputBackground(active: Boolean) =
        GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setColor(0xFF1A1A2E.toInt())
            cornerRadius = dp(8).toFloat()
            setStroke(dp(2), if (active) 0xFFE50914.toInt() else 0xFF333355.toInt())
        }

    fun createInputField(): TextView =
        TextView(requireContext()).apply {
            id = View.generateViewId()
            textSize = 18f
            setSingleLine(true)
            // Ellipsizing at the start keeps the end of a long value, where the cursor glyph sits,
            // visible.
            ellipsize = TextUtils.TruncateAt.START
            setPadding(dp(16), 0, dp(16), 0)
            gravity = Gravity.CENTER_VERTICAL
            isFocusable = true
            isClickable = true
            background = createInputBackground(false)
            // Each field gets its own listener, built from this fragment and the field itself.
            onFocusChangeListener = LoginFieldFocusListener(this@TvLoginFragment, this)
            setOnKeyListener(getKeyboardListener())
        }

    /**
     * Scales by screen density and truncates: at density 2.0, dp(56) = 112 px; at 1.5, dp(5) = 7
     * px (7.5 truncated).
     */
    fun dp(v: Int): Int = (v * resources.displayMetrics.density).toInt()
}
