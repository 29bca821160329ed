/*
 * A zero-argument function that returns the same Fragment it was constructed with on every call.
 */
package com.branodor.app.biblioteca

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class FragmentSupplier(
    private val thisRef: Fragment
) : Lambda<Fragment>(0), Function0<Fragment> {
    override fun invoke(): Fragment = thisRef
}
