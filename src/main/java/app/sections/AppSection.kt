package app.sections

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Movie
import androidx.compose.material.icons.filled.MusicNote
import androidx.compose.material.icons.filled.Radio
import androidx.compose.material.icons.filled.VideoLibrary
import androidx.compose.ui.graphics.vector.ImageVector as AppIcon

/**
 * Sección de la aplicación con su clave, icono y etiqueta.
 */
data class AppSection(
    val clave: String,
    val icono: AppIcon,
    val etiqueta: String
) {
    /**
     * The text says SeccionApp, not the class name AppSection.
     */
    override fun toString(): String = "SeccionApp(clave=$clave, icono=$icono, etiqueta=$etiqueta)"

    companion object {
        /**
         * The phone's section bar (nowPlayingContent's), written from its users: each key is the route it opens and
         * the bar marks. The list is lost; it holds the sections whose screens are built: the home, the movies,
         * the series, the radio stations and the music hub.
         */
        val all: List<AppSection> = listOf(
            AppSection("home_main", Icons.Filled.Home, "Inicio"),
            AppSection("movies_list", Icons.Filled.Movie, "Películas"),
            AppSection("series_list", Icons.Filled.VideoLibrary, "Series"),
            AppSection("radio_list", Icons.Filled.Radio, "Radio"),
            AppSection("music_browse", Icons.Filled.MusicNote, "Música"),
        )
    }
}
