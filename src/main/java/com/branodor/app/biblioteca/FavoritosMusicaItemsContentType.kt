/*
 * Adapts a per-item contentType function to the index-based form used by lazy grid items by
 * looking up items[index].
 */
package com.branodor.app.biblioteca

internal class FavoritosMusicaItemsContentType(
    private val contentType: (CarpetaFavoritos) -> Any?,
    private val items: List<CarpetaFavoritos>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
