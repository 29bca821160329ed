package app.diagnostics

/** Pista de texto: si es forzada y en qué idioma está. */
data class PistaTexto(val forzada: Boolean, val idioma: String?)
