package app.ui2

/** Destino interno generado por un deep link. */
data class TvDeepLinkTarget(val tipo: String, val id: String)
