/*
 * Re-styles the focused or unfocused menu entry, posts a deferred menu update through the
 * indicator, and on focus gain selects that entry's item. Views not found among the menu items get
 * only their own background and colours reset.
 */
package app.tv.ui

import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

class FocusListener(
	val menu: SideMenu,
	val icon: ImageView,
	val text: TextView,
	val indicator: FrameLayout
) : View.OnFocusChangeListener
{
	override fun onFocusChange(v: View, hasFocus: Boolean)
	{
		// Encontrar el SideMenuItem correspondiente buscando en cada entry su container.
		val menuItem = menu.menuItems.find { it.container == v }
		if (menuItem != null)
		{
			menu.safeUpdateItemVisuals(menuItem)
		}
		else
		{
			// Fallback: actualizar solo el layout actual
			val bg = menu.createItemBackground(selected = false, focused = hasFocus)
			v.background = bg
			icon.drawable?.mutate()?.setTint(Color.WHITE)
			val textColor = if (hasFocus) Color.WHITE else 0xFF8A8AA5.toInt()
			text.setTextColor(textColor)
		}

		// Posted rather than run directly, so it executes on a later pass of the UI queue, after
		// this focus change has finished.
		indicator.post(DeferredCall(menu, 0))

		if (hasFocus && menuItem != null)
		{
			val entry = menuItem.entry
			// The check stops refocusing the already selected item from firing onItemSelected
			// again.
			if (entry.item != menu.selectedItem)
			{
				menu.onItemSelected(entry.item)
			}
		}
	}
}
