package app.compose2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.premium.CrownBadge
import coil.compose.AsyncImage

// The phone home's drawer body, split out of the grab-bag ComposeHelpers (out of the build) like AuthNavigation;
// written from its caller DrawerSheetContent: the profile (avatar, name, the crown of a paid account), the entries
// Inicio (closes the drawer), the downloads, the library and the profile change, the one at [selectedIndex] marked,
// then the logout at the foot.

@Composable
fun ColumnScope.ProfileScreen(
    profileName: String,
    profileAvatar: String,
    paidAccount: Boolean,
    onHome: () -> Unit,
    onDownloads: () -> Unit,
    onLibrary: () -> Unit,
    onChangeProfile: () -> Unit,
    selectedIndex: Int,
    onLogout: () -> Unit,
    modifier: Modifier? = null,
) {
    Row((modifier ?: Modifier).fillMaxWidth().padding(20.dp), verticalAlignment = Alignment.CenterVertically) {
        AsyncImage(profileAvatar, profileName, Modifier.size(48.dp).clip(CircleShape))
        Text(profileName, Modifier.padding(horizontal = 12.dp), Color.White, fontSize = 17.sp)
        if (paidAccount) CrownBadge(Modifier)
    }
    HorizontalDivider(color = Color(0xFF2A2A4A))
    listOf("Inicio" to onHome, "Descargas" to onDownloads, "Mi biblioteca" to onLibrary, "Cambiar perfil" to onChangeProfile)
        .forEachIndexed { index, (label, onClick) -> DrawerEntry(label, index == selectedIndex, onClick) }
    Spacer(Modifier.weight(1f))
    HorizontalDivider(color = Color(0xFF2A2A4A))
    DrawerEntry("Cerrar sesión", false, onLogout)
}

@Composable
private fun DrawerEntry(label: String, selected: Boolean, onClick: () -> Unit) {
    Text(
        label,
        Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 2.dp).clip(RoundedCornerShape(24.dp))
            .background(if (selected) Color(0xFF2A2A4A) else Color.Transparent).clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 14.dp),
        if (selected) Color(0xFFFACC15) else Color.White, fontSize = 15.sp,
    )
}
