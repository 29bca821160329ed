/*
 * Declares three constants, LISTA, ARTISTAS and ARTISTA, with no state or behavior.
 */
package com.branodor.app.biblioteca

enum class VistaMusica { LISTA, ARTISTAS, ARTISTA }
