@file:JvmName("SeccionInicioModelKt")

package com.branodor.features.home.data.model

/**
 * Tipos de sección cuyos items se devuelven en orden aleatorio.
 */
internal val TIPOS_SECCION_BARAJADOS = setOf("tv_en_vivo", "radio_en_vivo", "musica")

/**
 * Each call shuffles again. Unlisted types return this same instance, not a copy.
 */
internal fun SeccionInicioModel.barajadaSiRota(): SeccionInicioModel =
    if (tipo in TIPOS_SECCION_BARAJADOS) copy(items = items.shuffled()) else this

/**
 * Both tipo spellings count as continuar viendo.
 */
fun esContinuarViendo(tipo: String): Boolean =
    tipo == "continuar_viendo" || tipo == "continuar"

/**
 * Índice de la primera sección "continuar viendo", o 0 si no hay ninguna.
 */
fun List<SeccionInicioModel>.posicionContinuarViendo(): Int =
    indexOfFirst { esContinuarViendo(it.tipo) }.takeIf { it >= 0 } ?: 0
