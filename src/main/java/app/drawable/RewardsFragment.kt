/*
 * Builds a D-pad-driven rewards screen in code, with a scrolling column of text rows and buttons
 * on the left and a detail panel on the right. Each distinct estado from the view model's state
 * flow rebuilds the column through renderState. renderState chooses one of three layouts (program
 * unavailable, not joined, joined) and fills the right panel with the conditions, a points guide
 * or the referral-code keyboard. Actions such as joining, reserving soles or saving a code go
 * through vm.launchAction, and the notice they produce is shown as a toast. The rebuilding flag is
 * shared by renderState, renderReferral and the focus helpers. rebuildPanel sets it to show the
 * keyboard, and focusDefault or a state that no longer accepts a code clears it.
 */
package app.drawable

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import androidx.leanback.transition.buildZoomLevels
import androidx.leanback.transition.formatThousands

import app.grid.KeyboardLayoutType
import app.grid.KeyboardStyles
import app.grid.VirtualKeyboard

import com.branodor.core.network.api.dto.recompensas.RecompensasEstadoDto

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import plan.LoadPlansTask
import plan.PlanViewModel
import plan.RefreshPlanTask
import plan.SyncPlansTask

/**
 * Hilt injects this fragment through the generated base class, and the view model is scoped to the
 * fragment, so it outlives each recreated view.
 */
@AndroidEntryPoint(Fragment::class)
class RewardsFragment : Hilt_RewardsFragment() {

    private val vm: PlanViewModel by viewModels()

    var onNavigateLeft: () -> Unit = {}

    /**
     * Right-hand container. showPanel replaces its content and switches its width between an even
     * share of the row and the keyboard's own width.
     */
    private lateinit var panel: FrameLayout
    /**
     * Conditions ScrollView last built by buildConditionsPanel, kept so viewCondiciones can focus
     * and scroll it; renderState clears it before each rebuild.
     */
    private var detailScroll: ScrollView? = null
    /**
     * Last estado rendered, kept so rebuildPanel, focusDefault and viewCondiciones can re-render
     * or read it without waiting for the flow.
     */
    private var state: RecompensasEstadoDto? = null
    /**
     * Focusable buttons in the order they were added to the column. Each key listener captures its
     * own index into this list, so it must be cleared whenever the column is emptied.
     */
    private val buttons = ArrayList<TextView>()
    /**
     * When set from outside and no button kept focus, restoreFocus focuses the default button once
     * and then resets this flag.
     */
    var needsFocus = false
    private var codeSearch: VirtualKeyboard? = null
    /**
     * Referral code typed so far. The keyboard callbacks and the options menu edit it, and
     * updateCodeView displays it.
     */
    private var searchText = ""
    /**
     * Preview TextView in the keyboard panel. showPanel compares content against its parent to
     * recognise that panel.
     */
    private var codeView: TextView? = null
    private var pendingCode: String? = null
    /**
     * True while the column is re-rendered to show the referral keyboard. In that mode the
     * branches in renderState leave the panel alone and restoreFocus does nothing, so the keyboard
     * keeps the panel and the focus.
     */
    private var rebuilding = false

    /**
     * Converts dp to pixels by the screen density, truncating the result. For example, at density
     * 1.5, dp(48) is 72 and dp(1) is 1.
     */
    fun dp(v: Int): Int = (v * resources.displayMetrics.density).toInt()

    /**
     * Whole values print with no decimals and others with one, so 2.0 gives "2" and 2.5 gives
     * "2.5". The format uses the default locale, so the separator can be a comma.
     */
    private fun fmtMin(value: Double): String =
        if (value == Math.floor(value)) value.toInt().toString() else "%.1f".format(value)

    /**
     * Builds the view tree in code. columna and listScroll are assigned here, and columna must be
     * set before any renderState call.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Columna con scroll a la izquierda; panel de detalle a la derecha, oculto hasta que se use.
        val root = LinearLayout(requireContext()).apply {
            orientation = LinearLayout.HORIZONTAL
            setBackgroundColor(Color.rgb(0x0A, 0x0A, 0x0F))
            setPadding(dp(48), dp(36), dp(48), dp(24))
        }

        columna = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        // The scroll view itself is not focusable, so D-pad focus lands on the buttons inside it.
        // clipToPadding false lets the content draw into the padding when scrolled.
        listScroll = ScrollView(requireContext()).apply {
            isFocusable = false; isVerticalScrollBarEnabled = false; clipToPadding = false
            setPadding(dp(6), dp(6), dp(6), dp(6))
            addView(columna)
        }
        // Width 0 with weight 1 lets the list and the panel split the row evenly while both are
        // visible.
        root.addView(listScroll, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f))

        // While GONE the panel takes no space, so the list fills the whole row until showPanel
        // gives it content.
        panel = FrameLayout(requireContext()).apply { visibility = View.GONE }
        root.addView(
            panel,
            LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f).apply {
                marginStart = dp(32); topMargin = dp(60)
            }
        )

        return root
    }

    /**
     * Resets every view-bound field so the next view starts from an empty state. The buttons
     * belong to the destroyed view, so the list is cleared as well.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        state = null; pendingCode = null; buttons.clear(); detailScroll = null; codeSearch = null; codeView = null
        rebuilding = false; searchText = ""
    }

    override fun onResume() {
        super.onResume()
        vm.refresh()   // refresca los puntos al volver
    }

    /**
     * Both collectors run in the view lifecycle scope and stop when the view is destroyed.
     * mapNotNull skips states without an estado, and distinctUntilChanged skips re-rendering when
     * the estado equals the previous one. state is stored before rendering so that actions
     * triggered from the new buttons read the estado on screen.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewLifecycleOwner.lifecycleScope.launch {
            vm.state.mapNotNull { it.estado }.distinctUntilChanged().collect { s ->
                state = s
                renderState(s)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // An action's notice (its confirmation, or the server's refusal, such as an unknown
            // referral code) shows once as a toast and is then cleared.
            vm.state.mapNotNull { it.aviso }.collect { aviso ->
                Toast.makeText(requireContext(), aviso, Toast.LENGTH_LONG).show()
                vm.clearNotice()
            }
        }
    }

    // ---- Estado principal ----

    private fun renderState(s: RecompensasEstadoDto) {
        // Remembers the position of the focused button rather than its label, so after the rebuild
        // focus returns to the same index (clamped by focusButton) even if a different button now
        // sits there.
        val keep = focusedIndex()
        // The buttons list is cleared together with the column so the indexes captured by new key
        // listeners match the new order.
        columna.removeAllViews(); buttons.clear(); detailScroll = null

        addTextRow("⭐ Mis puntos", 30f, Color.WHITE, true, bottom = 18)

        // In each branch the panel is set only when not rebuilding, because in that mode
        // renderReferral has already put the keyboard there and showPanel would replace it.
        if (!s.disponible) {
            addTextRow(s.motivo ?: "El programa de puntos no está disponible para tu cuenta.",
                18f, Color.WHITE)
            renderReferral(s)
            if (!rebuilding) showPanel(null)
        } else if (!s.unido) {
            addTextRow("Gana dinero viendo BranoDor", 24f, Color.rgb(0xFA, 0xCC, 0x15), true)
            // For example, with minutosPorPunto 2.5 and puntosPorSol 100 this reads "Cada 2.5
            // minutos … 100 puntos = S/ 1".
            addTextRow(
                "Cada ${fmtMin(s.minutosPorPunto)} minutos que ves suman 1 punto. " +
                    "${s.puntosPorSol} puntos = S/ 1. Usa tus soles para pagar tu plan o cóbralos por Yape.",
                17f, Color.WHITE
            )
            s.temporada?.let {
                addTextRow("Temporada: $it", 15f, Color.rgb(0xFA, 0xCC, 0x15))
            }
            // The guide gets null points because the user has not joined yet, so its "TÚ ESTÁS
            // AQUÍ" marker shows 0 pts.
            columna.addView(buildPointsGuide(s, null).apply {
                layoutParams = LinearLayout.LayoutParams(-1, -2).apply {
                    topMargin = dp(8); bottomMargin = dp(14)
                }
            })
            addTextRow(
                "Lee las condiciones a la derecha (→). Al pulsar «Acepto y me uno» las aceptas.",
                15f, Color.rgb(0x9A, 0x9A, 0xAA)
            )
            addButton("📄 Leer condiciones") { viewCondiciones() }
            addButton("⭐ Acepto y me uno") { accept() }
            renderReferral(s)
            // While not joined, the conditions panel sits beside the join buttons.
            if (!rebuilding) showPanel(buildConditionsPanel(s.condicionesTexto))
        } else {
            addTextRow("Tu saldo", 16f, Color.rgb(0x9A, 0x9A, 0xAA))
            addTextRow("S/ ${s.saldoSoles}   ·   ${s.saldo} puntos", 34f,
                Color.rgb(0xFA, 0xCC, 0x15), true)
            addTextRow(
                "1 punto cada ${fmtMin(s.minutosPorPunto)} min de películas y series · la TV en vivo cuenta la mitad.",
                14f, Color.rgb(0x9A, 0x9A, 0xAA)
            )

            // A null list and an empty list both become null, so the profile header is skipped
            // when there are no profiles.
            val porPerfil = s.perfiles.orEmpty().ifEmpty { null }
            if (porPerfil != null) {
                addHeader("Lo que aporta cada perfil")
                porPerfil.forEach {
                    addTextRow(
                        "${it.nombre}:  ${it.puntosMes} pts este mes   (hoy ${it.minutosHoy} min)",
                        16f, Color.WHITE
                    )
                }
            }

            if (s.esClienteRevendedor) {
                addHeader("🎟 Descuento en tu renovación")
                // With soles already reserved, only cancelling is offered. Otherwise a new
                // reservation is offered.
                if (s.canjeReservado > 0) {
                    addTextRow(
                        "Tienes S/ ${s.canjeReservado} reservados. Tu revendedor te los descuenta al renovar.",
                        16f, Color.rgb(0x22, 0xC5, 0x5E)
                    )
                    addButton("Anular la reserva") { cancelCanje() }
                } else {
                    // A reservation is capped at the lower of the balance and the plan price. With
                    // saldoSoles 12 and precioPlan 10 the button reserves S/ 10, and with a
                    // balance of 0 the hint shows instead.
                    val maxSoles = minOf(s.saldoSoles, s.precioPlan)
                    if (maxSoles < 1) {
                        addTextRow(
                            "Cuando tengas al menos S/ 1 podrás reservarlo para tu próxima renovación.",
                            15f, Color.rgb(0x9A, 0x9A, 0xAA)
                        )
                    } else {
                        addTextRow(
                            "Reserva tus soles y tu revendedor te cobra menos al renovar.",
                            15f, Color.rgb(0x9A, 0x9A, 0xAA)
                        )
                        addButton("Reservar S/ $maxSoles para mi renovación") { reservarCanje(maxSoles) }
                    }
                }
            } else {
                addHeader("Pagar tu plan o cobrar por Yape")
                addTextRow(
                    "Hazlo desde la app BranoDor de tu celular (toca tu foto → Mis puntos y pagos) " +
                        "o en cuenta.example.",
                    16f, Color.WHITE
                )
                // The pending notice appears only when the last payout's estado is exactly
                // "pendiente".
                s.ultimoCobro
                    ?.takeIf { it.estado == "pendiente" }
                    ?.let {
                        addTextRow(
                            "Cobro de S/ ${it.soles} en revisión.",
                            15f, Color.rgb(0xFA, 0xCC, 0x15)
                        )
                    }
            }

            // Guía de cobros a la derecha: referencia rápida de los tramos.
            renderReferral(s)
            // While joined, the guide is given the current points and wrapped in a non-focusable
            // ScrollView, so it can overflow without taking D-pad focus.
            if (!rebuilding) {
                showPanel(ScrollView(requireContext()).apply {
                    isFocusable = false; isVerticalScrollBarEnabled = false
                    addView(buildPointsGuide(s, s.saldo))
                })
            }
        }

        // The refresh button is added after all three branches, so it is always the last entry in
        // buttons.
        addButton("🔄 Actualizar") { vm.refresh() }
        restoreFocus(keep)
    }

    /**
     * Adds the referral section to the column and returns at once when the estado has no referral
     * data. When a code can still be entered, it adds either a button that opens the keyboard or,
     * in rebuilding mode, a save button plus the keyboard in the right panel.
     */
    private fun renderReferral(s: RecompensasEstadoDto) {
        val r = s.referido ?: return
        addHeader("🤝 Recomienda y gana")
        addTextRow(
            "Cuando tu amigo pague su primer mes ganas S/ 3 a S/ 5, y S/ 1 cada mes que siga. Él recibe S/ 2.",
            15f, Color.rgb(0x9A, 0x9A, 0xAA)
        )
        r.codigos.orEmpty().forEach {
            addTextRow("${it.perfil}:   ${it.codigo}", 20f, Color.WHITE, true)
        }
        // The counts row appears only when at least one of the two counts is positive.
        if (r.recomendados > 0 || r.pendientesPago > 0) {
            addTextRow(
                "Ya pagaron: ${r.recomendados} · por pagar: ${r.pendientesPago}",
                15f, Color.rgb(0xFA, 0xCC, 0x15)
            )
        }
        r.referidoPor?.let {
            addTextRow("Te recomendó: $it", 15f, Color.rgb(0x9A, 0x9A, 0xAA))
        }
        if (r.puedePonerCodigo) {
            if (rebuilding) {
                addButton("✔ Guardar código") { confirmReferralCode() }
                // The save button is the one just added, so it is the last button. It becomes the
                // target when the user leaves the keyboard to the left.
                val guardar = buttons.last()
                val ctx = requireContext()
                // The first callback appends the typed text to the code. onCerrar opens the
                // options menu in showPrevMenu.
                val kb = VirtualKeyboard(
                    ctx, KeyboardLayoutType.CREDENCIALES,
                    { text -> searchText += text; updateCodeView() },
                    // «← Borrar» drops the last character and «Limpiar» empties the code, as on
                    // the login's keyboard.
                    { searchText = searchText.dropLast(1); updateCodeView() },
                    { searchText = ""; updateCodeView() }, onCerrar = { showPrevMenu() }
                )
                // Vista previa del código, teclado e indicación, en el panel de la derecha.
                val layout = LinearLayout(ctx).apply { orientation = LinearLayout.VERTICAL }
                layout.addView(TextView(ctx).apply {
                    text = "Código de quien te recomendó"
                    setTextColor(Color.rgb(0x9A, 0x9A, 0xAA)); textSize = 16f
                })
                val preview = TextView(ctx).apply {
                    setTextColor(Color.WHITE); textSize = 26f; typeface = KeyboardStyles.BOLD_TYPEFACE
                    background = GradientDrawable().apply {
                        cornerRadius = dp(8).toFloat(); setColor(Color.rgb(0x1A, 0x1A, 0x2E))
                        setStroke(dp(2), Color.rgb(0x2A, 0x2A, 0x4A))
                    }
                    setPadding(dp(16), dp(10), dp(16), dp(10))
                }
                // codeView is set before showPanel runs, so showPanel can recognise this layout as
                // the preview's parent and give it the keyboard's width.
                codeView = preview
                layout.addView(preview, LinearLayout.LayoutParams(-1, -2).apply {
                    topMargin = dp(8); bottomMargin = dp(16)
                })
                // The keyboard is added with wrap-content size, so it keeps its own dimensions.
                layout.addView(kb.buildLayout(), LinearLayout.LayoutParams(-2, -2))
                layout.addView(TextView(ctx).apply {
                    text = "Cuando termines: ← y «✔ Guardar código»"
                    setTextColor(Color.rgb(0x9A, 0x9A, 0xAA)); textSize = 14f
                }, LinearLayout.LayoutParams(-2, -2).apply { topMargin = dp(8) })
                codeSearch = kb
                // ← from the keyboard's first column goes to «✔ Guardar código», as the hint says.
                kb.onExitLeft = { guardar.requestFocus() }
                // Shows "_" while the code is still empty.
                updateCodeView()
                showPanel(layout)
                // Focus on the first key is posted so it is requested after the panel has been
                // attached and laid out.
                layout.post { kb.focusFirstKey() }
            } else {
                addButton("¿Te recomendaron? Poner su código") { showCodePicker() }
            }
        } else {
            // When the state no longer allows entering a code, keyboard mode ends here.
            // renderReferral runs before the showPanel checks in renderState, so the panel and
            // focus update normally in the same render.
            rebuilding = false
        }
    }

    /**
     * Does nothing when no preview exists, which is the case outside keyboard mode.
     */
    private fun updateCodeView() {
        codeView?.text = if (searchText.isEmpty()) "_" else searchText
    }

    /**
     * Section header: bold 20sp text with a 22dp top margin to set it apart from the rows above.
     */
    private fun addHeader(text: String) = addTextRow(text, 20f, Color.WHITE, true, 22)

    // ---- Tarjetas / filas / botones ----

    /**
     * Tarjeta "Guía de cobros": lista todos los tramos en puntos y S/, marca con ▼ el tramo
     * siguiente del usuario y resalta los tramos que ya alcanzó.
     */
    private fun buildPointsGuide(s: RecompensasEstadoDto, pts: Int?): LinearLayout {
        // The steps, next step, remaining points and points per sol all come from this call, given
        // the rate, the payout minimum and the user's points (or null).
        val g = buildZoomLevels(s.puntosPorSol, s.cobroMinimo, pts)

        // Same as addTextRow, but adds to the given card instead of the column.
        fun styledRow(layout: LinearLayout, text: String, sizeSp: Float, color: Int, bold: Boolean, bottom: Int) {
            layout.addView(TextView(requireContext()).apply {
                this.text = text; textSize = sizeSp; setTextColor(color)
                if (bold) typeface = KeyboardStyles.BOLD_TYPEFACE
            }, LinearLayout.LayoutParams(-1, -2).apply { bottomMargin = dp(bottom) })
        }

        return LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            background = GradientDrawable().apply {
                cornerRadius = dp(14).toFloat(); setColor(Color.rgb(0x1A, 0x1A, 0x2E))
                setStroke(dp(1), Color.rgb(0x2A, 0x2A, 0x4A))
            }
            setPadding(dp(22), dp(18), dp(22), dp(18))

            styledRow(this, "Guía de cobros", 22f, Color.WHITE, true, 2)
            styledRow(this, formatThousands(g.pointsPerSol) + " puntos = S/ 1", 18f,
                Color.rgb(0xFA, 0xCC, 0x15), true, 12)

            // The "Te faltan" row is skipped when nextStep is not a valid index into steps.
            g.steps.getOrNull(g.nextStep)?.let {
                styledRow(this, "Te faltan ${formatThousands(g.remaining)} pts para llegar a S/ ${it.soles}",
                    16f, Color.rgb(0x9A, 0x9A, 0xAA), false, 10)
            }

            // El marcador ▼ se pinta justo antes del tramo actual.
            g.steps.forEachIndexed { i, step ->
                if (i == g.nextStep) styledRow(this, "▼ TÚ ESTÁS AQUÍ · ${formatThousands(pts ?: 0)} PTS",
                    14f, Color.rgb(0xFA, 0xCC, 0x15), true, 6)
                addView(LinearLayout(requireContext()).apply {
                    orientation = LinearLayout.HORIZONTAL; gravity = Gravity.CENTER_VERTICAL
                    background = GradientDrawable().apply {
                        cornerRadius = dp(10).toFloat(); setColor(if (step.reached) Color.rgb(0x10, 0x24, 0x1A) else Color.rgb(0x0A, 0x0A, 0x0F))
                        setStroke(dp(1), if (step.reached) Color.rgb(0x2E, 0x7D, 0x4F) else Color.rgb(0x2A, 0x2A, 0x4A))
                    }
                    setPadding(dp(18), dp(12), dp(18), dp(12))
                    addView(TextView(requireContext()).apply {
                        text = formatThousands(step.points) + " puntos"; textSize = 20f
                        typeface = KeyboardStyles.BOLD_TYPEFACE
                        setTextColor(Color.rgb(0xFA, 0xCC, 0x15))
                    })
                    // Estado del tramo, centrado entre los puntos y el monto.
                    val estado = when {
                        step.reached -> "✓ Ya lo tienes"
                        step.isMinimum -> "Mínimo para cobrar por Yape"
                        else -> ""
                    }
                    addView(TextView(requireContext()).apply {
                        text = estado; textSize = 13f
                        typeface = KeyboardStyles.BOLD_TYPEFACE
                        setTextColor(if (step.reached) Color.rgb(0x22, 0xC5, 0x5E) else Color.rgb(0xFF, 0x8A, 0x91))
                        gravity = Gravity.CENTER
                    }, LinearLayout.LayoutParams(0, -2, 1f))
                    addView(TextView(requireContext()).apply {
                        text = "S/ ${step.soles}"; textSize = 24f
                        typeface = KeyboardStyles.BOLD_TYPEFACE
                        setTextColor(Color.WHITE)
                    })
                }, LinearLayout.LayoutParams(-1, -2).apply {
                    bottomMargin = dp(10)
                })
            }

            // Quién gana
            styledRow(this, "¿Quién gana puntos?", 16f, Color.WHITE, true, 2)
            styledRow(this, "Solo las cuentas Personal, Dúo y Familiar con el plan al día. " +
                "Las cuentas gratis y de cortesía no acumulan.", 15f, Color.rgb(0x9A, 0x9A, 0xAA), false, 0)
        }
    }

    /**
     * top and bottom are in dp and become the row's margins. Rows fill the column's width and wrap
     * their height.
     */
    private fun addTextRow(text: String, sp: Float, color: Int,
                           bold: Boolean = false, top: Int = 0, bottom: Int = 8) {
        columna.addView(TextView(requireContext()).apply {
            this.text = text; textSize = sp; setTextColor(color)
            if (bold) typeface = KeyboardStyles.BOLD_TYPEFACE
        }, LinearLayout.LayoutParams(-1, -2).apply {
            topMargin = dp(top); bottomMargin = dp(bottom)
        })
    }

    // ---- Panel derecho ----

    private fun showPanel(content: ViewGroup?) {
        // Clears the panel first so it holds at most one content view.
        panel.removeAllViews()
        // The code keyboard's panel is as wide as its keys (the keyboard keeps its own width, as
        // on the search and the sign-up) and the list takes the rest; other content shares the
        // row evenly with the list.
        val keys = content != null && content === codeView?.parent
        // The panel was added to a LinearLayout in onCreateView, so this cast holds. Setting
        // layoutParams again makes the row re-measure with the new width and weight.
        panel.layoutParams = (panel.layoutParams as LinearLayout.LayoutParams).apply {
            width = if (keys) LinearLayout.LayoutParams.WRAP_CONTENT else 0; weight = if (keys) 0f else 1f
        }
        // Null content hides the panel, and the list then takes the whole row. Otherwise the
        // content fills the panel.
        if (content == null) { panel.visibility = View.GONE }
        else { panel.addView(content, FrameLayout.LayoutParams(-1, -1)); panel.visibility = View.VISIBLE }
    }

    /**
     * Builds a focusable card with the conditions text whose stroke thickens and changes colour on
     * focus. It also stores the card in detailScroll, which viewCondiciones relies on.
     */
    private fun buildConditionsPanel(texto: String?): ScrollView {
        val color = Color.rgb(0xD8, 0xD8, 0xE0)
        val card = GradientDrawable().apply {
            cornerRadius = dp(12).toFloat(); setColor(Color.rgb(0x1A, 0x1A, 0x2E))
            setStroke(dp(2), Color.rgb(0x2A, 0x2A, 0x4A))
        }
        val sv = ScrollView(requireContext()).apply {
            isFocusable = true; isVerticalScrollBarEnabled = true
            background = card; setPadding(dp(20), dp(16), dp(20), dp(16))
            addView(TextView(context).apply {
                text = texto.orEmpty(); setTextColor(color); textSize = 15f
                setLineSpacing(0f, 1.15f)
            })
            onFocusChangeListener = View.OnFocusChangeListener { _, f ->
                card.setStroke(if (f) dp(3) else dp(2),
                    if (f) Color.rgb(0x0E, 0xA5, 0xC7) else Color.rgb(0x2A, 0x2A, 0x4A))
            }
            // Up and down scroll 48dp per press and consume the key, so focus stays in the card
            // while reading. Other keys fall through to the default focus search.
            setOnKeyListener { _, keyCode, event ->
                if (event.action == KeyEvent.ACTION_DOWN) when (keyCode) {
                    KeyEvent.KEYCODE_DPAD_DOWN -> { scrollBy(0, dp(48)); return@setOnKeyListener true }
                    KeyEvent.KEYCODE_DPAD_UP -> { scrollBy(0, -dp(48)); return@setOnKeyListener true }
                }
                false
            }
        }
        detailScroll = sv
        return sv
    }

    /**
     * Adds a focusable button with a focus highlight to the column and to buttons, at the same
     * position in both.
     */
    private fun addButton(label: String, action: () -> Unit) {
        val bg = GradientDrawable().apply {
            cornerRadius = dp(10).toFloat(); setColor(Color.rgb(0x1A, 0x1A, 0x2E))
            setStroke(dp(2), Color.rgb(0x2A, 0x2A, 0x4A))
        }
        val btn = TextView(requireContext()).apply {
            text = label; textSize = 18f; typeface = KeyboardStyles.BOLD_TYPEFACE
            setTextColor(Color.WHITE); gravity = Gravity.CENTER_VERTICAL
            background = bg; setPadding(dp(20), dp(12), dp(20), dp(12))
            isFocusable = true; isClickable = true
            setOnClickListener { action() }
            onFocusChangeListener = View.OnFocusChangeListener { _, f ->
                bg.setStroke(if (f) dp(3) else dp(2),
                    if (f) Color.rgb(0x0E, 0xA5, 0xC7) else Color.rgb(0x2A, 0x2A, 0x4A))
            }
            // The index equals this button's position in buttons because it is read just before
            // the add below.
            val index = buttons.size
            setOnKeyListener { _, keyCode, event ->
                if (event.action != KeyEvent.ACTION_DOWN) return@setOnKeyListener false
                when (keyCode) {
                    // Up and down move to the neighbouring button by index. At the first or last
                    // button the key is still consumed, so focus stays put instead of leaving the
                    // list.
                    KeyEvent.KEYCODE_DPAD_UP -> {
                        if (index > 0) buttons[index - 1].requestFocus()
                        true
                    }
                    KeyEvent.KEYCODE_DPAD_DOWN -> {
                        if (index < buttons.size - 1) buttons[index + 1].requestFocus(); true
                    }
                    else -> false
                }
            }
        }
        buttons.add(btn)
        columna.addView(btn, LinearLayout.LayoutParams(-2, -2).apply { topMargin = dp(10) })
    }

    // ---- Acciones ----

    private fun viewCondiciones() {
        // Does nothing when there is no state or no conditions text.
        val c = state?.condicionesTexto ?: return
        showPanel(buildConditionsPanel(c))
        // The scroll is posted so it runs after layout, when the text height is known. FOCUS_UP
        // scrolls to the start.
        detailScroll?.let { it.requestFocus(); it.post { it.fullScroll(View.FOCUS_UP) } }
    }

    private fun accept() {
        // The positive button reads the estado from the view model at click time, not the
        // fragment's stored state, and passes its condicionesVersion to the task. The panel is
        // hidden right after the click, without waiting for the action to finish.
        androidx.appcompat.app.AlertDialog.Builder(requireContext())
            .setMessage("Al continuar aceptas las condiciones y te unes al programa de puntos.")
            .setPositiveButton("Acepto y me uno") { _, _ -> vm.state.value.estado?.let { vm.launchAction(RefreshPlanTask(vm, it.condicionesVersion)::run, "¡Ya eres parte de Acme Recompensas!") }; showPanel(null) }
            .setNegativeButton("Cancelar", null)
            .show()
    }

    private fun reservarCanje(maxSoles: Int) {
        // Asks for confirmation before reserving. The dialog text and the positive button show the
        // same amount that is passed to the task.
        androidx.appcompat.app.AlertDialog.Builder(requireContext())
            .setMessage(
                "Reservar S/ $maxSoles para tu renovación.\n\n" +
                    "No se cobra ahora: tu revendedor te lo descuenta la próxima vez que renueves. " +
                    "Lo puedes anular mientras tanto."
            )
            .setPositiveButton("Reservar $maxSoles") { _, _ -> vm.launchAction(SyncPlansTask(vm, maxSoles)::run, "S/ $maxSoles reservados para tu renovación.") }
            .setNegativeButton("Cancelar", null)
            .show()
    }

    private fun cancelCanje() {
        // Cancelling reserves an amount of 0.
        vm.launchAction(SyncPlansTask(vm, 0)::run, "Reserva anulada: tus puntos volvieron.")
    }

    /**
     * Options dialog opened by the keyboard's close callback. The two delete options are added
     * only when some code has been typed. "Volver a la lista" clears the code and leaves keyboard
     * mode through focusDefault.
     */
    private fun showPrevMenu() {
        val ctx = requireContext()
        val layout = LinearLayout(ctx).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(dp(16), dp(8), dp(16), dp(8))
            setBackgroundColor(Color.rgb(0x0A, 0x0A, 0x0F))
        }
        val dialog = androidx.appcompat.app.AlertDialog.Builder(ctx)
            .setTitle("Opciones").setView(layout).setNegativeButton("Cancelar", null).create()
        fun opt(t: String, fn: () -> Unit) {
            layout.addView(TextView(ctx).apply {
                text = t; textSize = 16f; setTextColor(Color.WHITE)
                setPadding(dp(12), dp(10), dp(12), dp(10)); isFocusable = false
                // The dialog is dismissed before the option runs, so a re-render triggered by the
                // option happens with the dialog already closed.
                setOnClickListener { dialog.dismiss(); fn() }
            })
        }
        if (searchText.isNotEmpty()) opt("Borrar último carácter") { searchText = searchText.dropLast(1); updateCodeView() }
        if (searchText.isNotEmpty()) opt("Borrar todo") { searchText = ""; updateCodeView() }
        opt("Volver a la lista") { searchText = ""; focusDefault() }
        dialog.show()
    }

    /**
     * Starts entering a code with empty text and switches the screen into keyboard mode.
     */
    private fun showCodePicker() {
        pendingCode = null; searchText = ""; rebuildPanel()
    }

    /**
     * Re-renders from the stored state with rebuilding set, so renderReferral puts the keyboard in
     * the panel. If no state is stored, nothing is rendered and the flag stays set.
     */
    private fun rebuildPanel() {
        rebuilding = true
        state?.let { renderState(it) }
    }

    private fun confirmReferralCode() {
        // Surrounding spaces are dropped, so "  ab12 " is sent as "ab12". A blank code sends
        // nothing. Keyboard mode stays on until a new state no longer allows entering a code.
        val code = searchText.trim()
        if (code.isEmpty()) return
        pendingCode = code
        vm.launchAction(LoadPlansTask(vm, code)::run, "¡Código guardado! Recibirás tu regalo con tu primer pago.")
    }

    // ---- Botones / foco ----

    private fun focusDefault() {
        rebuilding = false
        codeSearch = null; codeView = null
        state?.let { renderState(it) }
        // The re-render may already have restored focus through restoreFocus. Otherwise the
        // open-code button is preferred, found by its label prefix, then the first button.
        if (buttons.any { it.hasFocus() }) return
        val target = buttons.indexOfFirst { it.text.toString().startsWith("¿Te recomendaron") }
        focusButton(if (target >= 0) target else 0)
    }

    /**
     * Clamps the index into range, so 5 with three buttons becomes 2 and -1 becomes 0. An empty
     * list yields no button and returns. If focus is refused before layout, it is requested again
     * once after a post.
     */
    private fun focusButton(index: Int) {
        val btn = buttons.getOrNull(index.coerceIn(0, buttons.lastIndex.coerceAtLeast(0)))
            ?: return
        if (!btn.requestFocus()) btn.post { btn.requestFocus() }
    }

    /**
     * Returns null when no button holds focus, for example when focus is in the keyboard or the
     * conditions card.
     */
    private fun focusedIndex(): Int? {
        val idx = buttons.indexOfFirst { it.hasFocus() }
        return if (idx >= 0) idx else null
    }

    /**
     * Does nothing in keyboard mode, because the keyboard takes focus itself. Otherwise a
     * remembered position wins. Failing that, focus is set only when needsFocus was requested, and
     * focusDefault is posted so it runs after the current render finishes.
     */
    private fun restoreFocus(keep: Int?) {
        if (rebuilding) return
        if (keep != null) { focusButton(keep); return }
        if (!needsFocus || buttons.isEmpty()) return
        needsFocus = false
        columna.post { focusDefault() }
    }

    /**
     * Scroll container around columna, assigned in onCreateView.
     */
    private var listScroll: ScrollView? = null
    /**
     * lateinit, so it must be assigned by onCreateView before the state collector's first
     * renderState call.
     */
    private lateinit var columna: LinearLayout
}
