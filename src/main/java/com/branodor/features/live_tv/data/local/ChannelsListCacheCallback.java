/*
 * Function1 that checks a ChannelsListCachePayload against two captured keys by delegating to a
 * static check on ChannelsListLocalCache, with the index chosen at construction picking which
 * check.
 */
package com.branodor.features.live_tv.data.local;

import kotlin.jvm.functions.Function1;

public final class ChannelsListCacheCallback implements Function1 {

    public final int index;

    public final ChannelsListLocalCache cache;

    public final String primaryKey;

    public final String secondaryKey;

    public ChannelsListCacheCallback(ChannelsListLocalCache cache, String primaryKey, String secondaryKey, int index) {
        this.index = index;
        this.cache = cache;
        this.primaryKey = primaryKey;
        this.secondaryKey = secondaryKey;
    }

    @Override
    public final Object invoke(Object payload) {
        int index = this.index;
        // A payload of any other type throws ClassCastException here.
        ChannelsListCachePayload value = (ChannelsListCachePayload) payload;
        switch(index) {
            // Only index 0 selects matchesFresh; every other value, such as 1 or -1, falls to
            // matchesAnyAge.
            case 0:
                return ChannelsListLocalCache.matchesFresh(cache, primaryKey, secondaryKey, value);
            default:
                return ChannelsListLocalCache.matchesAnyAge(cache, primaryKey, secondaryKey, value);
        }
    }
}
