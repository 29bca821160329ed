/*
 * Filter for the channel list; each criterion is optional and defaults to null.
 */
package com.branodor.features.live_tv.data.model

data class ChannelFilterModel(val buscar: String? = null, val pais: String? = null, val seccion: String? = null, val categoria: String? = null)
