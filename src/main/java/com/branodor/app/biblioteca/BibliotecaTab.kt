/*
 * Library tabs, each with the label text shown for it.
 */
package com.branodor.app.biblioteca

enum class BibliotecaTab(val label: String) {
    MUSICA("Música"), TV("TV"), RADIO("Radio"), SERIES("Series"), PELICULAS("Películas");
}
