package com.branodor.app.biblioteca

/** `contentType` por defecto del `itemsIndexed` de canciones en FavoritosMusica: siempre `null`. */
class FavoritosMusicaItemsIndexed2(
    private val items: List<Any>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // Reading items[index] still throws for an out-of-range index, though the result is always
        // null.
        items[index]
        return null
    }
}
