/*
 * A no-argument function object that runs one of two deferred jobs, chosen by the public
 * constructor that built it: dropping a key from a registry's value map, or running a query
 * through a handler's repository. The private kind records that constructor as 0 or 1, and invoke
 * casts subject and payload back to the types it took.
 */
package ui.platform

import filter.QueryFilter
import java.io.Serializable
import kotlin.jvm.internal.Lambda
import query.QueryHandler
import registry.StateRegistry

class ActionTask private constructor(
    private val kind: Int,
    private val flag: Boolean,
    private val subject: Any,
    private val payload: Serializable,
) : Lambda<Any?>(0), Function0<Any?> {

    constructor(flag: Boolean, registry: StateRegistry, key: String) : this(0, flag, registry, key)
    constructor(handler: QueryHandler, flag: Boolean, filter: QueryFilter) : this(1, flag, handler, filter)

    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                if (flag) {
                    val entry = subject as StateRegistry
                    val key = payload as String
                    val helper = entry.restarter
                    val lock = helper.buffer
                    // The removal runs under the restarter's buffer as a lock; with flag false
                    // nothing is removed and Unit is still returned.
                    synchronized(lock as Any) {
                        helper.values.remove(key)
                    }
                }
                Unit
            }
            else -> {
                val handler = subject as QueryHandler
                val state = handler.manager
                val data = handler.lookup(state.key)
                // No data for the manager's key gives an empty list; otherwise flag picks
                // fetchFiltered over fetchAll, and the result is copied into a list.
                if (data != null) {
                    val query = payload as QueryFilter
                    val builder = if (flag) {
                        state.dataSource.repository.fetchFiltered(data, query).toList()
                    } else {
                        state.dataSource.repository.fetchAll(data, query).toList()
                    }
                    builder
                } else {
                    emptyList<Any?>()
                }
            }
        }
    }
}
