package app.compose2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Movie
import androidx.compose.material.icons.filled.MusicNote
import androidx.compose.material.icons.filled.Tv
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// The downloads hub (offline_downloads), split out of the grab-bag ComposeHelpers (out of the build) like ProfileScreen;
// its scaffold's top bar and body are lost and written here from its parameters: one entry a media type, each opening
// that type's downloads (NavigationAction's kinds 11 to 13), and the top bar's action going back. The view model
// whose state the lost top bar read (i7.HomeViewModel) exists nowhere.

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MediaTypeNavigation(
    onNavigateToPeliculas: () -> Unit,
    onNavigateToSeries: () -> Unit,
    onNavigateToMusica: () -> Unit,
    modifier: Modifier? = null,
    onTopBarAction: (() -> Unit)? = null,
) {
    Scaffold(
        modifier ?: Modifier,
        topBar = {
            TopAppBar(
                title = { Text("Descargas") },
                navigationIcon = { onTopBarAction?.let { IconButton(it) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Volver") } } },
            )
        },
    ) { padding ->
        Column(Modifier.padding(padding).padding(16.dp)) {
            MediaTypeEntry(Icons.Filled.Movie, "Películas", onNavigateToPeliculas)
            MediaTypeEntry(Icons.Filled.Tv, "Series", onNavigateToSeries)
            MediaTypeEntry(Icons.Filled.MusicNote, "Música", onNavigateToMusica)
        }
    }
}

@Composable
private fun MediaTypeEntry(icon: ImageVector, label: String, onClick: () -> Unit) {
    Row(
        Modifier.fillMaxWidth().padding(vertical = 6.dp).clip(RoundedCornerShape(12.dp)).background(Color(0xFF2A2A4A))
            .clickable(onClick = onClick).padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(icon, null, tint = Color(0xFFFACC15))
        Text(label, Modifier.padding(start = 16.dp), Color.White, fontSize = 16.sp)
    }
}
