package com.branodor.app.genre.custom

import java.text.Normalizer

/**
 * The form in which titles are stored in search_index and compared with a query: lower case,
 * without accents, with every run of other characters than letters and digits turned into one space.
 */
object TitleNormalizer {
    private val accents = Regex("\\p{Mn}+")
    private val separators = Regex("[^\\p{L}\\p{N}]+")

    fun normalize(text: String?): String =
        Normalizer.normalize(text.orEmpty(), Normalizer.Form.NFD)
            .replace(accents, "")
            .lowercase()
            .replace(separators, " ")
            .trim()
}
