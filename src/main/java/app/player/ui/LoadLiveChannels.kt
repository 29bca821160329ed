/*
 * Fetches the live channel list and maps it to NumberedChannel values; a failed fetch or a null
 * list gives an empty list.
 */
package app.player.ui

import app.ui.helpers.fetchTvChannels

class LoadLiveChannels(
    private val viewModel: PlayerViewModel
) {
    suspend operator fun invoke(): List<NumberedChannel> =
        try {
            fetchTvChannels(viewModel.apiService, null, "envivo").canales
        } catch (e: Throwable) {
            null
        }.orEmpty().mapNotNull { dto ->
            val id = dto.id
            val numero = dto.numero
            // Entries missing an id or a number are dropped; the last argument is true when the
            // stream URL is null or blank.
            if (id == null || numero == null) {
                null
            } else {
                NumberedChannel(numero, id, dto.categoriaId, dto.streamUrl.isNullOrBlank())
            }
        }
}
