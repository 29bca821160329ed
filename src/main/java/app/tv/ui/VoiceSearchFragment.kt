/*
 * Builds a two-panel search screen in code: the left panel holds the query field, a mic key, a
 * notice line and a virtual keyboard, and the right panel holds a results grid. Keyboard keys and
 * voice dictation never edit the field directly. They push a new query into SearchViewModel
 * through onQueryChanged, and the queryFlow collector in onViewCreated then submits results and
 * redraws the field. A handler-driven runnable blinks the cursor between onStart and onStop. The
 * play callbacks and pendingQuery must be set before onViewCreated, because that is where they are
 * read.
 */
package app.tv.ui

import android.Manifest
import android.app.Activity
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.speech.RecognizerIntent
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.grid.ButtonViews
import app.grid.KeyboardLayoutType
import app.grid.VirtualKeyboard
import app.home.ui.SearchViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.ui.styleText
import kotlinx.coroutines.launch
import app.voice.VoiceDictation

@AndroidEntryPoint(Fragment::class)
class VoiceSearchFragment : Hilt_VoiceSearchFragment() {
    internal val viewModel: SearchViewModel by viewModels()

    /**
     * These callbacks are copied into the results adapter in onViewCreated, so a callback assigned
     * after that point does not reach the adapter.
     */
    var onPlayMovie: ((Any?) -> Unit) = { }
    var onPlaySerie: ((Any?) -> Unit) = { }
    var onPlayMusic: ((Any?) -> Unit) = { }
    var onPlayCanal: ((Any?) -> Unit) = { }
    var onPlayRadio: ((Any?) -> Unit) = { }
    var onDismiss: () -> Unit = { }

    internal val resultsAdapter = HomeAdapter()
    /** The microphone's permission, asked for by the mic key; a grant starts dictation, a denial does nothing. */
    private val dictationPermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) { concedido ->
        if (concedido) startDictation()
    }

    /**
     * Handles a recognizer activity's result. The first candidate in EXTRA_RESULTS becomes the
     * query, while a blank result or a non-OK code shows a notice and restores the field. The view
     * checks skip the UI updates when the result arrives while the fragment has no view.
     */
    private val speechLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val spokenText =
                    result.data
                        ?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
                        ?.firstOrNull()
                if (!spokenText.isNullOrBlank()) {
                    viewModel.onQueryChanged(spokenText)
                } else {
                    setVoiceNotice("No se reconoció nada")
                    if (view != null) updateQueryDisplay() // restore top query label
                }
            } else {
                setVoiceNotice("Cancelado")
                if (view != null) updateQueryDisplay()
            }
            if (view != null) micBtn.requestFocus()
        }

    private lateinit var teclado: VirtualKeyboard
    private lateinit var dictado: VoiceDictation

    private lateinit var queryDisplay: TextView
    private lateinit var avisoVoz: TextView
    internal lateinit var micBtn: TextView
    private lateinit var resultsTitle: TextView

    /**
     * This main-looper handler drives blinkRunnable, and onStop removes its callbacks so the blink
     * stops while the fragment is not started.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    private var cursorVisible = true
    internal var dictating = false

    // Query shown before dictation started
    private var queryBeforeDictation: String = ""

    /**
     * Converts dp to whole pixels, truncating; at density 1.5, dp(6) is 9.
     */
    private fun dp(value: Int): Int = (value * resources.displayMetrics.density).toInt()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val root =
            FrameLayout(requireContext()).apply {
                setBackgroundColor(0xFF0A0A0F.toInt())
            }

        // The callbacks are positional: key text, delete, clear, a no-op, the voice key, and
        // search. The voice key starts dictation directly, without the permission request that the
        // mic key makes.
        teclado = VirtualKeyboard(
            requireContext(),
            KeyboardLayoutType.BUSQUEDA,
            { key -> onKeyPressed(key) },
            { onDelete() },
            { onClear() },
            { },
            { setVoiceNotice(null); startDictation() },
            { onSearch() },
        )

        // Each callback checks view first so nothing touches the layout when the fragment has no
        // view; the first callback sends the spoken text to the view model as the new query.
        dictado = VoiceDictation(
            requireContext(),
            { spoken ->
                if (view != null) {
                    viewModel.onQueryChanged(spoken)
                    updateQueryDisplay()
                    setVoiceNotice(null)
                }
            },
            {
                if (view != null) {
                    setVoiceNotice(null)
                    updateQueryDisplay()
                }
            },
            {
                if (view != null) {
                    setVoiceNotice(null)
                }
            },
        )

        val split = LinearLayout(root.context).apply {
            orientation = LinearLayout.HORIZONTAL
        }

        // ── Panel izquierdo: input + micrófono + teclado virtual ─────────────
        val pans = 28
        val panelW = dp(500)
        val gap = dp(6)
        val leftPanel = LinearLayout(root.context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(dp(32), dp(pans), dp(20), dp(pans))
            background = GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                intArrayOf(0xE60D0D1A.toInt(), 0xF20A0A0F.toInt()),
            )
        }

        leftPanel.addView(
            TextView(root.context).apply {
                styleText("Buscar", 0xFFFFFFFF.toInt(), 26f)
                typeface = Typeface.create(Typeface.DEFAULT_BOLD, Typeface.BOLD)
            },
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
            ).apply { bottomMargin = dp(14) },
        )

        queryDisplay = TextView(root.context).apply {
            styleText("Escribe con el teclado…", 0xFF666666.toInt(),  16f )
            setPadding(dp(14), dp(10), dp(14), dp(10))
            setSingleLine(true)
            // Truncating at the start keeps the end of a long query, and the blinking cursor, in
            // sight.
            ellipsize = TextUtils.TruncateAt.START
            background = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                setColor(0xFF1A1A2E.toInt())
                cornerRadius = dp(8).toFloat()
            }
        }

        micBtn = ButtonViews.createKeyView(root.context) {
            setVoiceNotice(null)
            dictationPermission.launch(Manifest.permission.RECORD_AUDIO)
        }



            // Handles the remote's centre and Enter keys on key down only and consumes them; any
            // other key returns false so focus navigation keeps working.
            micBtn.setOnKeyListener { _, keyCode, event ->
                if (event.action == KeyEvent.ACTION_DOWN &&
                    (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER)
                ) {
                    setVoiceNotice(null)
                    dictationPermission.launch(Manifest.permission.RECORD_AUDIO)
                    true
                } else false
            }

        val queryRow = LinearLayout(root.context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            addView(queryDisplay, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT).apply {
                weight = 1f
                marginEnd = dp(8)
            })
            addView(micBtn, LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT))
        }
        leftPanel.addView(
            queryRow,
            LinearLayout.LayoutParams(
                dp(434),
                LinearLayout.LayoutParams.WRAP_CONTENT,
            ).apply { bottomMargin = gap },
        )

        // Stays hidden until setVoiceNotice receives non-null text.
        avisoVoz = TextView(root.context).apply {
            setTextColor(0xFFB0B0C0.toInt())
            textSize = 12f
            visibility = View.GONE
        }
        leftPanel.addView(
            avisoVoz,
            LinearLayout.LayoutParams(
                dp(434),
                LinearLayout.LayoutParams.WRAP_CONTENT,
            ).apply { bottomMargin = dp(8) },
        )

        leftPanel.addView(
            teclado.buildLayout(),
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
            ),
        )

        split.addView(leftPanel, LinearLayout.LayoutParams(panelW, LinearLayout.LayoutParams.MATCH_PARENT))

        // ── Panel derecho: resultados ────────────────────────────────────────
        val rightPanel = LinearLayout(root.context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(dp(16), dp(32), dp(32), dp(32))
        }

        resultsTitle = TextView(root.context).apply {
            styleText("Resultados", 0xFFFFFFFF.toInt(), 20f )
            typeface = Typeface.create(Typeface.DEFAULT_BOLD, Typeface.BOLD)
            visibility = View.GONE
        }
        rightPanel.addView(
            resultsTitle,
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
            ).apply { bottomMargin = dp(12) },
        )

        // Responsive grid columns: fill available right panel width
        val screenW = root.resources.displayMetrics.widthPixels
        // The right panel's width is the screen width minus the left panel and fixed margins. At
        // 1920px and density 1.5: 1920 - 120 - 750 - 72 = 978px, and 978 / 228 gives 4 columns of
        // 244px each. That is 162dp, so cards are 154dp wide and 316dp tall.
        val rightPanelW = screenW - dp(80) - panelW - dp(48)
        val cardWidth = dp(152)
        // There are never fewer than 2 columns, even when the panel is narrower than two cards.
        val gridColumns = (rightPanelW / cardWidth).coerceAtLeast(2)
        val fillCardWidth = rightPanelW / gridColumns
        val fillCardWidthDp = (fillCardWidth / root.resources.displayMetrics.density).toInt()
        resultsAdapter.cardWidth = fillCardWidthDp - 8
        resultsAdapter.cardHeight = fillCardWidthDp * 2 - 8

        val grid = RecyclerView(root.context, null).apply {
            layoutManager = GridLayoutManager(context, gridColumns).apply {
                spanSizeLookup = SearchResultSpanLookup(this@VoiceSearchFragment)
            }
            adapter = resultsAdapter
            clipToPadding = false
        }
        // Zero height with weight 1 lets the grid take whatever height the title leaves.
        rightPanel.addView(
            grid,
            LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0).apply { weight = 1f },
        )

        split.addView(
            rightPanel,
            LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f),
        )

        root.addView(
            split,
            FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT,
            ),
        )

        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the VoiceDictation created in onCreateView, since each new view gets a new
        // instance.
        dictado.release()
    }

    override fun onStart() {
        super.onStart()
        mainHandler.post(blinkRunnable)
    }

    override fun onStop() {
        super.onStop()
        mainHandler.removeCallbacks(blinkRunnable)
    }

    private fun onKeyPressed(key: String) {
        // Appends to the view model's current query rather than to the displayed text, which may
        // carry a cursor glyph.
        viewModel.onQueryChanged(viewModel.queryFlow.value.query + key)
    }
    private fun onDelete() {
        // dropLast on an empty query returns an empty string, so deleting with nothing typed
        // leaves the query empty.
        viewModel.onQueryChanged(viewModel.queryFlow.value.query.dropLast(1))
    }
    private fun onClear() {
        viewModel.onQueryChanged("")
    }

    private fun onSearch() {
        // Whitespace-only queries are ignored; only a non-empty trimmed query starts the full
        // search.
        val query = viewModel.queryFlow.value.query.trim()
        if (query.isNotEmpty()) {
            viewModel.triggerFullSearch(query)
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        resultsAdapter.onMovieClick = onPlayMovie
        resultsAdapter.onSeriesClick = onPlaySerie
        resultsAdapter.onArtistClick = onPlayMusic
        resultsAdapter.onChannelClick = onPlayCanal
        resultsAdapter.onRadioClick = onPlayRadio

        viewLifecycleOwner.lifecycleScope.launch {
            // Collects only while the view is started. Each emission replaces the grid list, shows
            // the title only when there are results, redraws the query, and moves focus to the
            // title when results exist.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.queryFlow.collect { state ->
                    val filtered = state.results
                    resultsAdapter.submitList(filtered)
                    resultsTitle.visibility = if (filtered.isNotEmpty()) View.VISIBLE else View.GONE
                    updateQueryDisplay()
                    if (filtered.isNotEmpty()) resultsTitle.requestFocus()
                }
            }
        }

        // Posted so it runs after the first layout pass, showing a query the view model already
        // held.
        view.post {
            if (viewModel.queryFlow.value.query.isNotEmpty()) {
                updateQueryDisplay()
            }
        }

        // Cleared before use so a queued query is applied once; null or blank values are skipped.
        pendingQuery?.takeUnless { it.isBlank() }?.let {
            pendingQuery = null
            viewModel.onQueryChanged(it)
        }
    }

    companion object {
        internal val WIDE_ITEM_TYPES = setOf("canal", "canal_branodor", "radio")
    }

    var pendingQuery: String? = null

    /**
     * Reads the query from the view model, not from the field. An empty query shows the grey
     * placeholder. Otherwise "abc" shows as "abc▎" or "abc " depending on cursorVisible, and the
     * trailing space keeps the width steady between blinks.
     */
    private fun updateQueryDisplay() {
        val current = viewModel.queryFlow.value.query
        val newText =
            if (current.isEmpty()) {
                queryDisplay.setTextColor(0xFF666666.toInt())
                "Escribe con el teclado…"
            } else {
                queryDisplay.setTextColor(0xFFFFFFFF.toInt())
                "$current${if (cursorVisible) "▎" else " "}"
            }
        queryDisplay.text = newText
    }

    private val blinkRunnable =
        object : Runnable {
            override fun run() {
                // Toggles the cursor and reposts itself every 500ms, forming one chain that
                // onStart posts and onStop removes.
                cursorVisible = !cursorVisible
                if (view != null) {
                    updateQueryDisplay()
                }
                mainHandler.postDelayed(this, 500)
            }
        }

    private fun setVoiceNotice(text: String?) {
        // Returns early when there is no view, since avisoVoz belongs to it. Null hides the line,
        // and any string, even an empty one, shows it.
        if (view == null) return
        avisoVoz.text = text ?: ""
        avisoVoz.visibility = if (text == null) View.GONE else View.VISIBLE
    }

    internal fun startDictation() {
        if (view == null) return
        // Remembers the query as it stood before listening, then starts the recognizer with a
        // prompt; the completion callback clears the notice.
        queryBeforeDictation = viewModel.queryFlow.value.query
        dictado.startListening("Escuchando… di el nombre de la película, serie o canción") {
            setVoiceNotice(null)
        }
    }
}
