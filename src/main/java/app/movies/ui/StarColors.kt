package app.movies.ui

import androidx.compose.ui.graphics.Color

/**
 * Written from its caller (MovieDetailFragment): the detail screen's colours. DarkBg is the
 * screen's own background (0xFF05050F, also behind a loading backdrop); a focused button takes
 * the TV screens' red 2dp focus border over its red tint (as ChannelCardView's focused card).
 */
object StarColors {
    val DarkBg = Color(0xFF05050F)
    val FocusBg = Color(0x33E50914)
    val FocusBorder = Color(0xFFE50914)
}
