package com.branodor.core.network.cache

import android.util.Log

// Gestor de todos los cachés offline de la app: los limpia en cascada.
class OfflineCacheManager(val caches: Set<@JvmSuppressWildcards ClearableCache>) {

    /**
     * Limpia TODOS los cachés secuencialmente. El fallo de un cache se loggea pero NO aborta
     * los demás.
     */
    fun clearAll() {
        caches.forEach { cache ->
            try {
                cache.clear()
            } catch (e: Exception) {
                // Only Exception is caught, so an Error still propagates and stops the remaining
                // caches.
                Log.w(TAG, "Cache ${cache::class.simpleName} falló al limpiar: ${e.message}")
            }
        }
    }

    companion object {
        private const val TAG = "OfflineCacheManager"
    }
}
