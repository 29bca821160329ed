/*
 * Builds or re-shows the sidebar's now-playing row and routes clicks on it to the matching
 * now-playing screen. The kind-1 action creates a kind-0 action with the same host and flag
 * provider and attaches it as the row's click handler. The radio-or-player choice is therefore
 * made on each click, not when the row is built. The row and its separator are saved on the
 * sidebar as itemContainer and spacer, which is how later calls find and reuse them.
 */
package app.ui2

import android.graphics.Typeface
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.tv.ui.DispatchingClickListener
import app.tv.ui.FocusChangeHandler
import app.tv.ui.KeyListener
import app.tv.ui.LoadingBarsView
import util.CompositionUtil

/**
 * Action used by HomeFragment, selected by [kind]:
 *
 * @param kind 0 = reads [flagProvider]; true -> radio view model, false -> player view model.
 *             1 = shows the sidebar's "Sonando" row, building it first if it does not exist;
 *             clicking that row runs a kind-0 action.
 */
internal class SidebarLayoutAction(
    private val kind: Int,
    private val host: app.ui2.HomeFragment,
    private val flagProvider: ConditionProvider,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                // The cast throws if the provider returns anything other than a Boolean.
                val wantAudio = flagProvider.invoke() as Boolean
                if (wantAudio) host.radioViewModel.openNowPlaying()
                else host.playerViewModel.openNowPlaying()
            }
            else -> {
                val sp = host.sidebarView
                val action = SidebarLayoutAction(flagProvider, host)

                val existingContainer = sp.itemContainer
                if (existingContainer != null) {
                    // The row already exists: only make it visible again.
                    existingContainer.setVisibility(View.VISIBLE)
                    sp.spacer?.setVisibility(View.VISIBLE)
                } else {
                    // Build the separator and the "Sonando" row with its listeners.
                    val ctx = sp.getContext()

                    val sep = View(ctx).also {
                        it.setBackgroundColor(0x26FFFFFF)
                        it.setLayoutParams(LinearLayout.LayoutParams(-1, sp.toPx(1)).also { lp ->
                            lp.topMargin = sp.toPx(4); lp.bottomMargin = sp.toPx(4)
                        })
                    }

                    val pi = LoadingBarsView(sp.getContext())
                    sp.playbackIndicator = pi
                    val st = TextView(sp.getContext()).also {
                        CompositionUtil.styleText(it, "Sonando", -1, 16f)
                        it.setTypeface(Typeface.create(Typeface.DEFAULT_BOLD, Typeface.BOLD))
                        it.setGravity(8388627)
                        it.setMaxLines(1)
                        it.setEllipsize(TextUtils.TruncateAt.END)
                    }
                    sp.statusText = st
                    // The row is focusable and clickable so it can be reached and activated by key
                    // navigation; its focus, click and key handlers get the sidebar or the kind-0
                    // action built above.
                    val c = LinearLayout(sp.getContext()).also {
                        it.setOrientation(LinearLayout.HORIZONTAL)
                        it.setGravity(16)
                        it.setFocusable(true)
                        it.setClickable(true)
                        it.setPadding(sp.toPx(9), sp.toPx(10), sp.toPx(9), sp.toPx(10))
                        it.setBackground(sp.createItemBackground(false, false))
                        // The layout is an indicator of toPx(32) square, then a gap of toPx(16)
                        // width, then the text with zero base width and weight 1, which takes the
                        // remaining width.
                        it.addView(pi, LinearLayout.LayoutParams(sp.toPx(32), sp.toPx(32)).also { it.gravity = 16 })
                        it.addView(View(sp.getContext()).also {
                            it.setLayoutParams(LinearLayout.LayoutParams(sp.toPx(16), -1))
                        })
                        it.addView(st, LinearLayout.LayoutParams(0, -2, 1.0f).also { it.gravity = 16 })
                        it.setOnFocusChangeListener(FocusChangeHandler(0, sp, it))
                        it.setOnClickListener(DispatchingClickListener(1, action))
                        it.setOnKeyListener(KeyListener(sp, 1))
                    }
                    // The separator is added first, so it sits directly above the row at the end
                    // of the sidebar's children.
                    sp.addView(sep)
                    sp.addView(c, LinearLayout.LayoutParams(-1, -2))
                    // Set only after both views are attached; itemContainer is what the branch
                    // above checks on later calls.
                    sp.spacer = sep; sp.itemContainer = c
                }
            }
        }
    }

    // The argument order selects the [kind].
    constructor(flagProvider: ConditionProvider, host: app.ui2.HomeFragment) : this(0, host, flagProvider)
    constructor(host: app.ui2.HomeFragment, flagProvider: ConditionProvider) : this(1, host, flagProvider)
}
