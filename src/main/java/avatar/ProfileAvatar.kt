package avatar

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage

/**
 * A profile's avatar: the avatar file from the avatars host in a circle of sizeDp, described by
 * the profile's name. Written from its caller, ManageProfilesScreen's ProfileCard; the URL is the
 * one the other avatar views build.
 */
@Composable
fun ProfileAvatar(avatar: String?, nombre: String, sizeDp: Int) {
    AsyncImage(
        model = avatar?.let { "https://avatars.example/api/avatares/$it" },
        contentDescription = nombre,
        modifier = Modifier.size(sizeDp.dp).clip(CircleShape),
        contentScale = ContentScale.Crop,
    )
}
