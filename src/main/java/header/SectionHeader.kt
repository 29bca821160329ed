package header

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** A home section's title over its row (HomeFeedContent); [modifier] null is the plain padding. */
@Composable
fun SectionHeader(title: String, modifier: Modifier?) {
    Text(
        title, (modifier ?: Modifier).padding(start = 16.dp, end = 16.dp, top = 16.dp, bottom = 8.dp),
        color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.Bold,
    )
}
