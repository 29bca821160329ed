package com.branodor.app.biblioteca

/**
 * `key` del `itemsIndexed` de canciones en FavoritosMusica: devuelve
 * `key(index, items[index])`.
 */
class FavoritosMusicaItemsIndexed1<T>(
    private val key: (Int, T) -> Any,
    private val items: List<T>,
) : (Int) -> Any {
    /**
     * The key receives both the position and the song; index must lie within items.
     */
    override fun invoke(index: Int): Any = key.invoke(index, items[index])
}
