// Stands for androidx.compose.material3.ChipKt.FilterChip(selected, onClick, label, modifier, enabled, leadingIcon,
// trailingIcon, shape, colors, ...) as the minified code calls it: R8 dropped its default mask, so the slots the one
// caller (OfflineSectionContent) leaves at null or false are the defaulted ones (a null modifier, icons, shape or colours
// and the false `enabled` slot take FilterChip's defaults); the label is the composable lambda the caller built (q0.d_2).
package player

import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.SelectableChipColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

object f0_2 {
    @Composable
    fun e(
        selected: Boolean,
        onClick: () -> Unit,
        label: Any,
        modifier: Modifier?,
        @Suppress("UNUSED_PARAMETER") enabledDefaulted: Boolean,
        leadingIcon: (@Composable () -> Unit)?,
        trailingIcon: (@Composable () -> Unit)?,
        shape: Shape?,
        colors: SelectableChipColors?,
    ) {
        FilterChip(
            selected, onClick, { (label as ComposableLambda).invoke(currentComposer, 0) }, modifier ?: Modifier,
            leadingIcon = leadingIcon, trailingIcon = trailingIcon, shape = shape ?: FilterChipDefaults.shape,
            colors = colors ?: FilterChipDefaults.filterChipColors(),
        )
    }
}
