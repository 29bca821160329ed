/*
 * Returns a ColumnScope content lambda for a profile dropdown instead of drawing it directly. The
 * caller passes it to a column-based menu, and the lambda's body, including each remember call,
 * runs only when that lambda is invoked inside composition. A header row shows the avatar, the
 * name and an optional badge. Below it are action chips, and every chip's handler calls
 * onProfileClick before its own callback. Each combined handler is remembered and keyed on both
 * callbacks, so it is rebuilt only when one of them changes. The admin and reseller chips appear
 * only when their callbacks are non-null, and resellerLevel is used only by the reseller chip.
 */
package app.content

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ExitToApp
import androidx.compose.material.icons.filled.AdminPanelSettings
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.filled.SwitchAccount
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import components.Avatar
import components.ChipSurface
import components.VipBadge

/**
 * Dropdown menu content: user header followed by the profile actions.
 * Every action first runs [onProfileClick] and then its own callback.
 */
fun ProfileMenuContent(
    onProfileClick: () -> Unit,
    onProfileLongClick: () -> Unit,
    onPointsClick: () -> Unit,
    onAdminClick: (() -> Unit)?,
    onResellerClick: (() -> Unit)?,
    resellerLevel: Int,
    onLogoutClick: () -> Unit,
    userName: String,
    userEmail: String,
    showDivider: Boolean
): @Composable ColumnScope.() -> Unit = {
    Row(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The avatar gets both name and email, so it can still show something when the name is
        // blank.
        Avatar(userName, userEmail, 36.dp, 16.sp)
        // The spacer gives a fixed 12 dp gap between the avatar and the text.
        Spacer(Modifier.width(12.dp))
        // A blank or whitespace-only userName falls back to the label "Perfil", so the header
        // never shows empty text.
        Text(
            text = userName.ifBlank { "Perfil" },
            color = Color.White,
            fontSize = 15.sp,
            fontWeight = FontWeight.Medium
        )
        // The showDivider flag controls only the VipBadge after the name, not the
        // HorizontalDivider lines, which are always drawn.
        if (showDivider) {
            // This spacer keeps 8 dp between the name and the badge, and it exists only when the
            // badge is shown.
            Spacer(Modifier.width(8.dp))
            VipBadge()
        }
    }

    HorizontalDivider(
        color = Color(0xFF333333)
    )
    ChipSurface(
        icon = Icons.Filled.SwitchAccount,
        label = "Cambiar perfil",
        onClick = remember(onProfileClick, onProfileLongClick) {
            { onProfileClick(); onProfileLongClick() }
        }
    )

    ChipSurface(
        icon = Icons.Filled.Star,
        label = "Mis puntos y pagos",
        tint = Color(0xFFFACC15),
        onClick = remember(onProfileClick, onPointsClick) {
            { onProfileClick(); onPointsClick() }
        }
    )

    onAdminClick?.let { cb ->
        ChipSurface(
            icon = Icons.Filled.AdminPanelSettings,
            label = "Administración",
            onClick = remember(onProfileClick, cb) {
                { onProfileClick(); cb() }
            }
        )
    }

    onResellerClick?.let { cb ->
        ChipSurface(
            icon = Icons.Filled.ShoppingCart,
            label = "Revendedor",
            badge = resellerLevel,
            onClick = remember(onProfileClick, cb) {
                { onProfileClick(); cb() }
            }
        )
    }

    HorizontalDivider(
        color = Color(0xFF333333)
    )
    ChipSurface(
        icon = Icons.AutoMirrored.Filled.ExitToApp,
        label = "Cerrar sesión",
        tint = Color(0xFFE50914),
        onClick = remember(onProfileClick, onLogoutClick) {
            { onProfileClick(); onLogoutClick() }
        }
    )
}
