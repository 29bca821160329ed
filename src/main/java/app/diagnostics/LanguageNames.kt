package app.diagnostics

import java.util.Locale

/** Utilidades de idioma. */
internal object LanguageNames {

    /** Locale en el que se muestran los nombres de idioma. */
    val SPANISH_LOCALE: Locale = Locale.forLanguageTag("es")

    /** Indica si la etiqueta de idioma corresponde al español (`es`, `spa` o `lat`). */
    fun isSpanish(language: String?): Boolean =
        language?.substringBefore('-')?.lowercase()?.let { shortTag ->
            shortTag == "es" || shortTag == "spa" || shortTag == "lat"
        } ?: false

    /**
     * Nombre legible en español del idioma de una pista, o `null` si no hay
     * etiqueta o no designa un idioma concreto (`zxx`, `mul`, `und`). Las
     * etiquetas con región (`es-419`, `en-US`) se reducen a su prefijo.
     */
    fun getLanguageDisplayName(language: String?): String? {
        if (language == null || language.isBlank()) return null

        // The region is dropped: "es-419" becomes "es" and "en-US" becomes "en".
        val tag = language.substringBefore('-').lowercase()
        when (tag) {
            "zxx", "mul", "und" -> return null
        }

        // Every Spanish variant, "lat" included, shows as "Español".
        if (isSpanish(tag)) return "Español"

        val locale = Locale.forLanguageTag(tag)
        val display = locale.getDisplayLanguage(SPANISH_LOCALE)

        return when {
            // Unknown tags fall back to the full original label in upper case, region included.
            display.isBlank() || display.equals(tag, ignoreCase = true) -> language.uppercase(Locale.ROOT)
            else -> buildString {
                // Primera letra en mayúscula (equivalente a replaceFirstChar { it.titlecase(...) }).
                val capitalized = display[0].toString().uppercase(SPANISH_LOCALE).let {
                    if (it.length > 1) {
                        if (display[0] != '\u0149') {
                            it[0] + it.substring(1).lowercase(Locale.ROOT)
                        } else it
                    } else {
                        // For a single character, title case is used when the Spanish and root
                        // upper cases match.
                        if (it == display[0].toString().uppercase(Locale.ROOT)) {
                            Character.toTitleCase(display[0]).toString()
                        } else it
                    }
                }
                append(capitalized)
                // The rest of the name is kept as the locale returned it.
                append(display.substring(1))
            }
        }
    }
}
