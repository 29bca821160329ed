package app.sections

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
}
