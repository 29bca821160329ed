/*
 * Builds a TV PIN screen entirely in code: a title, four dot views, a 4×3 keypad of focusable
 * TextViews and a hidden error label, stacked in one column centred on a dark FrameLayout. Every
 * key click forwards its label to PinViewModel.onDigitPressed, and the view model's state flows
 * back through PinLifecycleJob, which repaints pinDots and errorText. onViewCreated copies the
 * profileId argument into the view model and then starts that job, so onCreateView must have
 * assigned both lateinit fields before any state arrives.
 */
package app.auth.tv

import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.ui.styleText
import dagger.hilt.android.AndroidEntryPoint
import pin.PinViewModel
import kotlinx.coroutines.launch

/**
 * Pantalla PIN estilo TV:
 * - Teclado numérico con botones TextView focusables
 * - 4 dots para mostrar progreso del PIN
 * - Mensajes de error visibles
 */
@AndroidEntryPoint(Fragment::class)
class PinFragment : Hilt_PinFragment() {

    /**
     * Public because PinLifecycleJob reads uiState from it.
     */
    val viewModel: PinViewModel by viewModels()

    /**
     * Filled in onCreateView with exactly four dots in left-to-right order; PinLifecycleJob
     * colours them by index, so reading either lateinit field before onCreateView throws
     * UninitializedPropertyAccessException.
     */
    lateinit var pinDots: List<View>
    lateinit var errorText: TextView

    /**
     * Converts dp to pixels and truncates, e.g. dp(20) is 40 px at density 2.0 and dp(10) is 15 px
     * at density 1.5. It reads resources, so it only works while the fragment is attached.
     */
    private val dp: (Int) -> Int = { (it * resources.displayMetrics.density).toInt() }

    /**
     * Built once, on the first key, and shared as the background of every key view. Being fields,
     * they outlive the view, so a recreated view reuses them.
     */
    private var keyBg: GradientDrawable? = null
    private var keyFocusBg: GradientDrawable? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = FrameLayout(requireContext()).apply {
            setBackgroundColor(0xFF0A0A0F.toInt())
        }

        val mainContent = LinearLayout(root.context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
        }

        val titleText = TextView(root.context).apply {
            styleText("Ingresa tu PIN", 0xFFFFFFFF.toInt(), 30f)
            setTypeface(Typeface.create(Typeface.DEFAULT_BOLD, Typeface.BOLD))
            gravity = Gravity.CENTER
        }
        mainContent.addView(titleText, LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply { bottomMargin = dp(24) })

        val dotsContainer = LinearLayout(root.context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER
        }

        // Each dot is a 20dp oval with 10dp on both sides; index i stands for the i-th entered
        // digit.
        pinDots = List(4) {
            View(root.context).apply {
                background = GradientDrawable().apply {
                    shape = GradientDrawable.OVAL
                    setColor(0xFF444444.toInt())
                }
            }.also { dot ->
                dotsContainer.addView(dot, LinearLayout.LayoutParams(
                    dp(20), dp(20)
                ).apply {
                    marginStart = dp(10)
                    marginEnd = dp(10)
                })
            }
        }

        mainContent.addView(dotsContainer, LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply { bottomMargin = dp(32) })

        // chunked(3) gives four rows: 1-3, 4-6, 7-9 and then "", "0", "⌫". The empty label becomes
        // a blank spacer, which keeps "0" in the middle column.
        val keys = listOf("1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "⌫")
        for (row in keys.chunked(3)) {
            val rowLayout = LinearLayout(root.context).apply {
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.CENTER
            }

            for (key in row) {
                if (key.isEmpty()) {
                    // The spacer uses the same 80dp size and margins as a key, so the columns line
                    // up.
                    rowLayout.addView(View(root.context), LinearLayout.LayoutParams(dp(80), dp(80)).apply {
                        marginStart = dp(10)
                        marginEnd = dp(10)
                    })
                } else {
                    // Both drawables are created together, which is why the !! reads below cannot
                    // meet null.
                    if (keyBg == null) {
                        val r = dp(8).toFloat()
                        keyBg = GradientDrawable().apply {
                            shape = GradientDrawable.RECTANGLE
                            setColor(0xFF1A1A2E.toInt())
                            cornerRadius = r
                        }
                        keyFocusBg = GradientDrawable().apply {
                            shape = GradientDrawable.RECTANGLE
                            setColor(0xFF2A2A4E.toInt())
                            cornerRadius = r
                            setStroke(dp(2), 0xFFE50914.toInt())
                        }
                    }
                    val normalBg = keyBg!!
                    val focusBg = keyFocusBg!!

                    val keyBtn = TextView(requireContext()).apply {
                        styleText(key, 0xFFFFFFFF.toInt(), 22f)
                        setTypeface(Typeface.create(Typeface.DEFAULT_BOLD, Typeface.BOLD))
                        gravity = Gravity.CENTER
                        isFocusable = true
                        isClickable = true
                        background = normalBg
                        // Swap the key background while it holds D-pad focus
                        setOnFocusChangeListener { _, hasFocus ->
                            background = if (hasFocus) focusBg else normalBg
                        }
                        // The label is sent as it stands, so backspace reaches the view model as
                        // "⌫" and the spacer never does.
                        setOnClickListener { viewModel.onDigitPressed(key) }
                    }

                    rowLayout.addView(keyBtn, LinearLayout.LayoutParams(dp(80), dp(80)).apply {
                        marginStart = dp(10)
                        marginEnd = dp(10)
                    })
                }
            }

            mainContent.addView(rowLayout, LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply { bottomMargin = dp(12) })
        }

        // Starts GONE, so it takes no space until PinLifecycleJob shows an error.
        errorText = TextView(root.context).apply {
            setTextColor(0xFFFF0000.toInt())
            textSize = 14f
            gravity = Gravity.CENTER
            visibility = View.GONE
        }
        mainContent.addView(errorText, LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply { topMargin = dp(8) })

        // WRAP_CONTENT with Gravity.CENTER centres the whole column both ways on screen.
        root.addView(mainContent, FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT,
            Gravity.CENTER
        ))

        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A missing argument or a missing key gives an empty profileId, not null.
        viewModel.profileId = arguments?.getString("profileId") ?: ""
        // Throws ClassCastException if the host activity does not implement TvAuthCallback.
        val callback = requireActivity() as TvAuthCallback

        // Tied to the view lifecycle, so the job is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            PinLifecycleJob(this@PinFragment, callback).run()
        }
    }
}
