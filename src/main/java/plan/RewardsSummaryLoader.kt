/*
 * Builds a counter map from a loosely typed debug payload, bypassing the repository's empty-reply
 * check.
 */
package plan

import app.common.safeApiCall
import app.player.state.Result

/** Lee el resumen de recompensas a mano desde el mapa de `data`. */
internal suspend fun PlanViewModel.cargarResumenRecompensas(): Result =
    safeApiCall(repository.errorHandler) {
        val response = repository.api.getDebugPayload()
        // A data field that is not a map yields an empty map rather than an error.
        val d = response.data as? Map<*, *> ?: return@safeApiCall emptyMap<String, Int>()
        // Missing or non-numeric counters are dropped, and decimals are truncated by toInt.
        mapOf(
            "likes" to (d["likes"] as? Number)?.toInt(),
            "share_count" to (d["share_count"] as? Number)?.toInt(),
            "download_count" to (d["download_count"] as? Number)?.toInt(),
            "ads_count" to (d["ads_count"] as? Number)?.toInt(),
        ).filterValues { it != null }.mapValues { it.value!! }
    }
