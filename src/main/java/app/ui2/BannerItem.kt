/*
 * Holds one banner: a required image URL, plus an optional title and logo URL, exposed as Java
 * fields.
 */
package app.ui2

data class BannerItem(
    @JvmField val imagenUrl: String,
    @JvmField val titulo: String?,
    @JvmField val logoUrl: String?
) {
    override fun toString(): String = "Item(imagenUrl=$imagenUrl, titulo=$titulo, logoUrl=$logoUrl)"
}
