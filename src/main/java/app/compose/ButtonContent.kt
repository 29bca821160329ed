package app.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Label shown inside the button that turns the feature on. */
val ButtonContent: @Composable RowScope.() -> Unit = {
    Text(text = "Activar",)
}

/** Label shown inside the text button that turns warnings off. */
val TextButtonContent: @Composable RowScope.() -> Unit = {
    Text(text = "Sin avisos",)
}
