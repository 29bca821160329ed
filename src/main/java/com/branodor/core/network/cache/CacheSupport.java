/*
 * Empty final class with no fields or methods, so it carries no state or behavior.
 */
package com.branodor.core.network.cache;

public final class CacheSupport {
}
