/*
 * Returns the host activity's ViewModelStore, so view models stored through it are scoped to the
 * activity, not the fragment.
 */
package com.elvivia.speedtest.history.ui.speed_test

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class SpeedTestDetailsActivityStoreProvider
    (private val fragment: Fragment) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
