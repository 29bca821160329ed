// Stands for androidx.compose.material3.NavigationDrawerKt.ModalDrawerSheet(modifier, drawerShape, drawerContainerColor,
// drawerContentColor, drawerTonalElevation, windowInsets, content) as the minified code calls it: colours as packed
// longs, no default mask (R8 dropped it): a null shape or insets and a 0 content colour stand for the defaults; the
// content is the composable lambda the caller built (q0.e_2.e).
@file:JvmName("K2_2")

package player

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.DrawerDefaults
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

@Composable
fun b(
    modifier: Modifier,
    drawerShape: Shape?,
    drawerContainerColor: Long,
    drawerContentColor: Long,
    drawerTonalElevation: Float,
    windowInsets: WindowInsets?,
    content: Any,
) {
    val containerColor = Color(drawerContainerColor.toULong())
    ModalDrawerSheet(
        modifier,
        drawerShape ?: DrawerDefaults.shape,
        containerColor,
        if (drawerContentColor == 0L) contentColorFor(containerColor) else Color(drawerContentColor.toULong()),
        drawerTonalElevation.dp,
        windowInsets ?: DrawerDefaults.windowInsets,
    ) { (content as ComposableLambda).invoke(this, currentComposer, 0) }
}
