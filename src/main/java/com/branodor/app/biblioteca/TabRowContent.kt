/*
 * Draws one Tab per enum entry in declaration order. The entry whose position equals selectedIndex
 * is marked selected and its icon highlighted. A click sends that entry to viewModel.selectTab.
 */
package com.branodor.app.biblioteca

import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import kotlin.enums.EnumEntries

/** One tab per library section; clicking a tab selects it in the view model. */
internal class TabRowContent(
    private val tabs: EnumEntries<BibliotecaTab>,
    private val selectedIndex: Int,
    private val viewModel: BibliotecaViewModel,
) {
    @Composable
    operator fun invoke() {
        // Selection is matched by position, so a selectedIndex outside 0 until tabs.size, such as
        // -1, leaves no tab selected.
        tabs.forEachIndexed { index, tab ->
            val focused = index == selectedIndex
            Tab(
                selected = focused,
                onClick = { onTabSelected(viewModel, tab) },
                text = { Text(tab.label) },
                icon = { NeonTabIcon(tabIconRes(tab), index == selectedIndex) },
            )
        }
    }

    /**
     * Takes the view model as a parameter, and the click lambda passes in the field.
     */
    fun onTabSelected(viewModel: BibliotecaViewModel, tab: BibliotecaTab) {
        viewModel.selectTab(tab)
    }
}
