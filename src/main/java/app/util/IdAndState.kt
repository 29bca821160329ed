/*
 * Holds a string id and an integer state code, with equality and hashing over both fields and a
 * text form that names state codes 1 through 6.
 */
package app.util

import app.common.stateHashCode

/**
 *  IdAndState
 */
internal class IdAndState {
    /**
     * Being lateinit, equals, hashCode and toString throw if they run before id is assigned.
     */
    lateinit var id: String
    var state: Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is IdAndState) {
            val idAndState: IdAndState = other
            return (this.id == idAndState.id && this.state == idAndState.state)
        }
        return false
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + stateHashCode(state)
        return result
    }

    override fun toString(): String {
        // Any state outside 1 to 6, including the default 0, prints as the text null.
        return "IdAndState(id=$id, state=${
            when (state) {
                1 -> "ENQUEUED"
                2 -> "RUNNING"
                3 -> "SUCCEEDED"
                4 -> "FAILED"
                5 -> "BLOCKED"
                6 -> "CANCELLED"
                else -> "null"
            }
        })"
    }
}
