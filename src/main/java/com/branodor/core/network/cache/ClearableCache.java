package com.branodor.core.network.cache;

/**
 * Contrato mínimo para disparar un `clear()` sobre una caché sin acoplar a su
 * persistencia concreta.
 */
public interface ClearableCache {
    /**
     * Empties the cache; callers never see how or where entries are stored.
     */
    void clear();
}
