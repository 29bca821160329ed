/*
 * Injectable holder that exposes a FavoriteStore as dao, with no methods of its own.
 */
package app.progress2

import app.data.FavoriteStore
import javax.inject.Inject

class LocalProgressStore @Inject internal constructor(
    val dao: FavoriteStore
)
