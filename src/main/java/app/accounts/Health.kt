package app.accounts

import androidx.compose.ui.graphics.Color

/** Health indicator: a colour with a label and a sub-label. */
data class Health(val color: Color, val label: String, val sub: String)
