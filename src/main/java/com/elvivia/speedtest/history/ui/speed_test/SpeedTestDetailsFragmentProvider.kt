/*
 * Hands back the fragment it was constructed with, unchanged, on every call.
 */
package com.elvivia.speedtest.history.ui.speed_test

import androidx.fragment.app.Fragment

class SpeedTestDetailsFragmentProvider(
    private val fragment: Fragment
) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
