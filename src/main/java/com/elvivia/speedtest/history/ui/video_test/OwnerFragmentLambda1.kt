/*
 * Returns the captured fragment itself on every call and creates nothing new.
 */
package com.elvivia.speedtest.history.ui.video_test

import androidx.fragment.app.Fragment

class OwnerFragmentLambda1(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
