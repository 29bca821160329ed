package app.cache.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/**
 * One media type's entry of the downloads hub, as ContentLambda2's kind 2 calls it: ComposeHelpers' ItemPage (the grab-bag
 * stays out), split out: a clickable full-width card with the default card colours. Its content (w7.f_2) is lost and
 * written here: the icon, the name and the count.
 */
@Composable
fun renderNavigationScreen(icon: ImageVector?, label: String, count: Int, onClick: () -> Unit) {
    Card(Modifier.fillMaxWidth().clickable(onClick = onClick), colors = CardDefaults.cardColors()) {
        Row(Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            icon?.let { Icon(it, null) }
            Text(label, Modifier.weight(1f).padding(start = 16.dp))
            Text("$count")
        }
    }
}
