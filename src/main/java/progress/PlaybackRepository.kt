package progress

import app.sync.StreamSyncManager

/**
 * PlayerViewModel's three progress slots (SwitchingProvider2 case 20 builds
 * PlaybackRepository(streamSyncManager, selector) with selectors 2, 0 and 1 for progressRepository,
 * resumeRepository and historyRepository). Each slot calls the shared [api] itself: saveItem,
 * getRetryAfter and sendHeartbeat.
 */
class PlaybackRepository(val api: StreamSyncManager)
