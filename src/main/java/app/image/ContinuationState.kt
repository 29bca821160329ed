/*
 * Runs as the resumable state of a suspending call: each resume stores the result, marks label,
 * and re-enters SharedUtils.getUsableSpace with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.image

import androidx.lifecycle.Lifecycle
import app.common.SharedUtils
import kotlin.coroutines.Continuation

class ContinuationState(completion: Continuation<Any?>?) : Y7.c_2(completion) {

    var state: Any? = null
    var owner: Lifecycle? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the sign bit keeps the other bits of label intact.
        label = (label or Int.MIN_VALUE)
        return SharedUtils.getUsableSpace(null, this)
    }
}
