package app.home.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AdminPanelSettings
import androidx.compose.material.icons.filled.Feedback
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Storefront
import androidx.compose.material.icons.filled.Sync
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.feedback.FeedViewModel
import app.premium.CrownBadge
import coil.compose.AsyncImage

/**
 * The phone home's top bar (R8 name app.ui.H_2.f), written from HomeScreenContent's call: the menu button, the
 * profile (avatar and name; a tap changes profile), the crown of a premium account, the rewards pill and the menu
 * actions the home hands down. The admin and reseller entries are null for accounts without that role and are
 * then not shown. [selectedSection] and [points] come from the main scaffold; what the bar drew from them is lost.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun HomeTopBar(
    profileName: String,
    profileAvatar: String,
    onMenu: () -> Unit,
    onSearch: () -> Unit,
    onChangeProfile: () -> Unit,
    selectedSection: Int,
    isPremium: Boolean,
    onAdmin: (() -> Unit)?,
    onReseller: (() -> Unit)?,
    onSync: () -> Unit,
    onSuggestions: () -> Unit,
    points: Int,
    onRewards: () -> Unit,
    rewardsLabel: String?,
    modifier: Modifier,
) {
    // The user's unread replies (FeedViewModel polls them) mark the Sugerencias action, which opens the thread.
    val unread by hiltViewModel<FeedViewModel>().uiState.collectAsState()
    Row(
        modifier.fillMaxWidth().background(Color(0xCC0A0A0F)).statusBarsPadding().padding(horizontal = 4.dp, vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        BarIcon(Icons.Filled.Menu, "Menú", onMenu)
        Row(Modifier.weight(1f).clickable(onClick = onChangeProfile), verticalAlignment = Alignment.CenterVertically) {
            AsyncImage(profileAvatar, profileName, Modifier.size(32.dp).clip(CircleShape))
            Text(profileName, Modifier.padding(horizontal = 8.dp), Color.White, fontSize = 15.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
            if (isPremium) CrownBadge(Modifier)
        }
        if (rewardsLabel != null) {
            Text(
                rewardsLabel,
                Modifier.clip(RoundedCornerShape(12.dp)).background(Color(0xFF2A2A4A)).clickable(onClick = onRewards)
                    .padding(horizontal = 10.dp, vertical = 4.dp),
                Color(0xFFFACC15), fontSize = 12.sp, maxLines = 1,
            )
        }
        BarIcon(Icons.Filled.Search, "Buscar", onSearch)
        onAdmin?.let { BarIcon(Icons.Filled.AdminPanelSettings, "Admin", it) }
        onReseller?.let { BarIcon(Icons.Filled.Storefront, "Revendedor", it) }
        BarIcon(Icons.Filled.Feedback, "Sugerencias", onSuggestions, unread)
        BarIcon(Icons.Filled.Sync, "Sincronizar", onSync)
    }
}

@Composable
private fun BarIcon(icon: ImageVector, description: String, onClick: () -> Unit, badge: Int = 0) {
    IconButton(onClick) {
        BadgedBox(badge = { if (badge > 0) Badge { Text(badge.toString()) } }) { Icon(icon, description, tint = Color.White) }
    }
}
