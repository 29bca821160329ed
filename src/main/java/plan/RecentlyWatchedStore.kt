package plan

import android.content.Context

/**
 * The app's singleton that SwitchingProvider id 66 builds from the application
 * context and SwitchingProvider2 hands to PlanViewModel second. Nothing in the sources calls a
 * member of it, so it holds only what it is built from.
 */
class RecentlyWatchedStore(val context: Context)
