/*
 * Handles focus changes for two kinds of views, chosen by kind. Kind 0 restyles a sidebar entry:
 * it gets a rounded background colour only while focused, and bold text while focused or while it
 * is the selected item. Any other kind passes the two given drawables, the owning card and the
 * view to LibraryCardView.handleFocusChange.
 */
package app.tv.ui

import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView
import com.branodor.app.biblioteca.LibraryCardView
import drawutil.CompositionUtil

class DispatchingFocusListener(
    val owner: Any,
    val first: Any,
    val second: Any,
    val kind: Int
) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        when (kind) {
            0 -> {
                val owner = owner as TvNavEntry
                val menuView = first as SidebarMenu
                val textView = second as TextView

                // An entry whose item equals the menu's selected item keeps its bold font after
                // losing focus.
                val isSelected = owner.item == menuView.selectedItem
                // A new drawable is built on every focus change and set as the view's background.
                // Its 8 dp corner radius is converted to pixels through the menu.
                val pillDrawable = CompositionUtil.createDrawable(0)

                pillDrawable.setCornerRadius(
                    menuView.dpToPx(8).toFloat()
                )

                // Opaque highlight colour while focused, transparent otherwise
                val backgroundColor = if (hasFocus) {
                    -1767148
                } else {
                    0
                }

                pillDrawable.setColor(backgroundColor)
                // v is forced non-null, so this branch relies on being called with a view.
                v!!.background = pillDrawable

                if (hasFocus) {
                    textView.setTypeface(
                        Typeface.create(
                            Typeface.DEFAULT_BOLD,
                            Typeface.BOLD
                        )
                    )
                } else if (!isSelected) {
                    textView.setTypeface(Typeface.DEFAULT)
                }
            }

            else -> {
                val focusedDrawable = first as GradientDrawable
                val unfocusedDrawable = second as GradientDrawable

                LibraryCardView.handleFocusChange(
                    owner as LibraryCardView,
                    focusedDrawable,
                    unfocusedDrawable,
                    v,
                    hasFocus
                )
            }
        }
    }
}
