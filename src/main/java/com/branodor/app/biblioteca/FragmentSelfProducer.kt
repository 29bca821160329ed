/*
 * Producer whose every call returns the fragment it was built with.
 */
package com.branodor.app.biblioteca

import androidx.fragment.app.Fragment

class FragmentSelfProducer(
    private val fragment: Fragment,
) : Function0<Fragment> {

    override fun invoke(): Fragment = fragment
}
