/*
 * Returns the host activity's default view model factory. It is looked up on each call, so the
 * fragment must already be attached.
 */
package com.elvivia.speedtest.history.ui.speed_test

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class SpeedTestDetailsActivityFactoryProvider(
    private val fragment: Fragment
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
