package com.branodor.core.network.cache

/**
 * Kotlin copy of CacheSnapshot.java (which stays out of the build): the cache payloads are Kotlin
 * data classes that override savedAt as a property, and a Kotlin property can't override a Java
 * interface's getSavedAt().
 */
interface CacheSnapshot {
    /** Instant the snapshot was stored; every persisted snapshot must supply it. */
    val savedAt: Long
}
