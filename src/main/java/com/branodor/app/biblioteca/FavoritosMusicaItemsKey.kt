/*
 * Turns a per-item key function into an index-based one, so every index must fall within items.
 */
package com.branodor.app.biblioteca

internal class FavoritosMusicaItemsKey(
    private val key: (CarpetaFavoritos) -> Any,
    private val items: List<CarpetaFavoritos>
) : (Int) -> Any {
    override fun invoke(i: Int): Any {
        return key(items[i])
    }
}
