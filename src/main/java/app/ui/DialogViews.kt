package app.ui

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

// The TV dialog pieces TvActivity's exit confirmation uses, split out of the R8 grab-bag
// androidx/leanback/transition/g_2.kt (out of the build), where they stand as companion functions.

private fun dpToPx(dp: Int, context: Context): Int =
    (dp * context.resources.displayMetrics.density).toInt()

/**
 * Helper: botón pill.
 */
fun createButton(context: Context, label: String, onClick: () -> Unit): TextView {
    // Two separate drawables are swapped on focus change, so a focused button on D-pad
    // navigation turns red. Both use the same corner radius.
    val bgNormal  = GradientDrawable().apply {
        shape        = GradientDrawable.RECTANGLE
        cornerRadius = dpToPx(22, context).toFloat()
        setColor(0xFF2A2A4E.toInt())
    }
    val bgFocused = GradientDrawable().apply {
        shape        = GradientDrawable.RECTANGLE
        cornerRadius = dpToPx(22, context).toFloat()
        setColor(0xFFE50914.toInt())
    }

    return TextView(context).apply {
        text      = label
        setTextColor(Color.WHITE)
        textSize  = 14f
        typeface  = Typeface.create(Typeface.DEFAULT_BOLD, Typeface.BOLD)
        gravity   = Gravity.CENTER
        // Without isFocusable the button cannot receive D-pad focus, and the focus
        // listener never fires.
        isFocusable      = true
        isClickable      = true
        minWidth         = dpToPx(120, context)
        maxLines         = 1
        isSingleLine     = true
        background       = bgNormal
        setPadding(
            dpToPx(24, context), dpToPx(10, context),
            dpToPx(24, context), dpToPx(10, context),
        )

        onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            v.background = if (hasFocus) bgFocused else bgNormal
        }
        setOnClickListener { onClick() }
    }
}

fun createDialog(context: Context): Pair<Dialog, LinearLayout> {
    val root = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        gravity     = Gravity.CENTER_HORIZONTAL
        background  = GradientDrawable().apply {
            shape        = GradientDrawable.RECTANGLE
            cornerRadius = dpToPx(20, context).toFloat()
            setColor(0xFF141420.toInt())
            setStroke(dpToPx(1, context), 0xFF2A2A4E.toInt())
        }
        setPadding(
            dpToPx(36, context),
            dpToPx(26, context),
            dpToPx(36, context),
            dpToPx(26, context),
        )
    }
    val dialog = Dialog(context).apply {
        setContentView(root)
        // A transparent window background lets the rounded corners of root show. Callers
        // add their content to the returned root.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // ▸ Oscurecer el fondo detrás del diálogo
        window?.setDimAmount(0.75f)
    }
    return Pair(dialog, root)
}

fun createButtonRow(
    context: Context,
    vararg buttons: TextView,
): LinearLayout {
    return LinearLayout(context).apply {
        orientation = LinearLayout.HORIZONTAL
        gravity     = Gravity.CENTER
        // A 14 dp spacer goes only between buttons, never before the first. No buttons
        // gives an empty row.
        buttons.forEachIndexed { i, btn ->
            if (i > 0) addView(
                View(context),
                LinearLayout.LayoutParams(dpToPx(14, context), 1),
            )
            addView(btn)
        }
    }
}

/**
 * Helper: título.
 */
fun createTitleView(context: Context, text: String): TextView =
    TextView(context).apply {
        this.text  = text
        setTextColor(Color.WHITE)
        textSize   = 18f
        typeface   = Typeface.create(Typeface.DEFAULT_BOLD, Typeface.BOLD)
        gravity    = Gravity.CENTER
    }

/**
 * A TV list to choose one of [options] (label, key) from, in the dialog above: the [selected]
 * key's button (or the first) takes the focus; a choice hands its key to [onPick] and closes the
 * list, and closing it either way runs [onDismiss]. Written from its caller, the radio screen's
 * category chooser (DialogHelper.showChoiceDialog in the R8 merge).
 */
fun showChoiceDialog(
    anchor: View,
    title: String,
    options: List<Pair<String, String>>,
    selected: String?,
    onPick: (String) -> Unit,
    onDismiss: () -> Unit,
) {
    val context = anchor.context
    val (dialog, root) = createDialog(context)
    root.addView(createTitleView(context, title))
    val list = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
    val buttons = options.map { (label, key) ->
        createButton(context, label) { onPick(key); dialog.dismiss() }.also { button ->
            list.addView(button, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                .apply { topMargin = dpToPx(10, context) })
        }
    }
    root.addView(ScrollView(context).apply { addView(list) })
    dialog.setOnDismissListener { onDismiss() }
    dialog.show()
    (buttons.getOrNull(options.indexOfFirst { it.second == selected }) ?: buttons.firstOrNull())?.requestFocus()
}
