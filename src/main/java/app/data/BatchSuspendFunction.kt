/*
 * Suspending entry point that passes owner and items to CursorColumnUtil.processBatch.
 */
package app.data

import app.net.tls.CursorColumnUtil

suspend fun BatchSuspendFunction(owner: ContentMapper, items: ArrayList<*>) {
    CursorColumnUtil.processBatch(owner, items)
}
