package com.branodor.core.network.cache

/**
 * Contrato mínimo para un snapshot persistido: expone el instante en que se guardó.
 */
interface CacheSnapshot {

    /**
     * Instant the snapshot was stored; every persisted snapshot must supply it.
     */
    val savedAt: Long
}
