package com.branodor.app.biblioteca

/** `onClick` de cada póster de PosterGrid: avisa a `onClick` con su `id`. */
internal class PosterGridClickAction(
    private val onClick: (String) -> Unit,
    private val id: String,
) : () -> Unit {
    /**
     * Each cell holds its own id, so every poster reports only its own id.
     */
    override fun invoke() {
        onClick.invoke(id)
    }
}
