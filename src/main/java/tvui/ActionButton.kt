/*
 * Builds a focusable, clickable, single-line TextView for the TV side panel, with a leading icon
 * and a background and text colour that follow focus and selection. crearBotonAccion puts it
 * together from dpToPx, which scales dp by the screen density, and roundedBackground, which makes
 * a rounded fill with a stroke. isSelected changes only the idle background and the unfocused text
 * colour; the focused look is the same either way.
 */
package tvui

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.text.TextUtils
import android.view.Gravity
import android.widget.TextView
import app.grid.KeyboardStyles

/*
 * The TV side-panel action button (SharedUtils.createChipView / createActionButton, the R8-merged
 * helpers, split out under the name its caller TvBibliotecaFragment imports), with the two
 * helpers it uses (dpToPx, roundedBackground).
 */

fun crearBotonAccion(
    context: Context,
    text: String,
    iconRes: Int,
    isSelected: Boolean,
    onClick: () -> Unit,
): TextView {
    val idleBackground = if (isSelected) {
        roundedBackground(context, -14020586, 1508182292, 1)
    } else {
        roundedBackground(context, -15066578, 620756991, 1)
    }
    // The first added state that matches wins, so focus beats selected, and the empty state set
    // must stay last because it matches every state.
    val backgroundSelector = StateListDrawable().apply {
        addState(intArrayOf(android.R.attr.state_focused), roundedBackground(context, -1767148, -1767148, 1))
        addState(intArrayOf(android.R.attr.state_selected), roundedBackground(context, -15066578, -1767148, 2))
        addState(intArrayOf(), idleBackground)
    }
    // Text and icon tint use the first colour when focused, else the second, which differs from
    // the first only when isSelected is true.
    val colorStateList = ColorStateList(
        arrayOf(intArrayOf(android.R.attr.state_focused), intArrayOf()),
        intArrayOf(-1, if (isSelected) -34171 else -1),
    )

    return TextView(context).apply {
        this.text = text
        textSize = 15.0f
        typeface = KeyboardStyles.BOLD_TYPEFACE
        gravity = Gravity.START or Gravity.CENTER_VERTICAL
        maxLines = 1
        ellipsize = TextUtils.TruncateAt.END
        isFocusable = true
        isClickable = true
        setPadding(dpToPx(16, context), dpToPx(11, context), dpToPx(14, context), dpToPx(11, context))

        // Mutating keeps this button's bounds and tint off other users of the same drawable
        // resource.
        val icon = context.getDrawable(iconRes)?.mutate()
        // Bounds are set by hand because setCompoundDrawablesRelative draws with the drawable's
        // current bounds.
        icon?.setBounds(0, 0, dpToPx(20, context), dpToPx(20, context))
        setCompoundDrawablesRelative(icon, null, null, null)
        compoundDrawablePadding = dpToPx(12, context)

        background = backgroundSelector
        setTextColor(colorStateList)
        compoundDrawableTintList = colorStateList

        setOnClickListener { onClick() }
    }
}

/**
 * toInt truncates: 11dp at density 1.5 gives 16.5, so 16px.
 */
private fun dpToPx(value: Int, context: Context): Int =
    (value * context.resources.displayMetrics.density).toInt()

/** The corner radius is fixed at 11dp. */
private fun roundedBackground(context: Context, fillColor: Int, strokeColor: Int, strokeWidthDp: Int): GradientDrawable =
    GradientDrawable().apply {
        cornerRadius = dpToPx(11, context).toFloat()
        setColor(fillColor)
        setStroke(dpToPx(strokeWidthDp, context), strokeColor)
    }
