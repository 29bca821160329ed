package app.main

import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.sections.AppSection

/**
 * The phone's section bar (R8 name b_2.a, lost), written from its callers nowPlayingContent and the live TV screen's
 * ComposeLambda: one item a section of AppSection.all, the one under [activeKey] marked; a tap hands its key on.
 */
@Composable
fun SectionBar(activeKey: String?, onSectionSelected: (String) -> Unit, modifier: Modifier?) {
    NavigationBar(modifier ?: Modifier, containerColor = Color(0xFF14142B)) {
        AppSection.all.forEach { section ->
            NavigationBarItem(
                selected = section.clave == activeKey,
                onClick = { onSectionSelected(section.clave) },
                icon = { Icon(section.icono, null) },
                label = { Text(section.etiqueta) },
                colors = NavigationBarItemDefaults.colors(
                    selectedIconColor = Color(0xFFFACC15), selectedTextColor = Color(0xFFFACC15), indicatorColor = Color(0xFF2A2A4A),
                    unselectedIconColor = Color.White, unselectedTextColor = Color.White,
                ),
            )
        }
    }
}
