package app.ui2

data class BannerItem(
    val imagenUrl: String,
    val titulo: String?,
    val logoUrl: String?
) {
    /**
     * Prints as "Item" instead of the data-class default name "BannerItem".
     */
    override fun toString(): String = "Item(imagenUrl=$imagenUrl, titulo=$titulo, logoUrl=$logoUrl)"
}
