package com.branodor.app.data

/**
 * Escapes `\`, `%` and `_` so that the text matches itself in a `LIKE ... ESCAPE '\'` pattern.
 */
fun escapeLike(text: String): String =
    text.replace("\\", "\\\\").replace("%", "\\%").replace("_", "\\_")
