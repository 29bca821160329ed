/*
 * Routes a callback by kind: kind 0 takes a category string and selects it in the catalog view
 * model, and any other kind restyles an unfocused chip from its tag.
 */
package app.home

import android.widget.LinearLayout
import app.tv.ui.updateTabState

class CategoryChipHandler(
    val owner: RadioFragment,
    val kind: Int,
) : Function1<Any?, Unit> {

    override fun invoke(o: Any?) {
        when (kind) {
        0 -> {
            val category = o as String
            owner.catalogViewModel.selectCategory(category)
        }
        else -> {
            val chip = o as LinearLayout
            if (chip.isFocused) return
            val category = chip.tag as? String ?: return
            updateTabState(chip, owner.isTabSelected(category), false)
        }
        }
    }
}
