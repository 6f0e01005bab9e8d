/*
 * Returns the hosting activity's default ViewModelProvider.Factory, looked up on each call;
 * requireActivity throws IllegalStateException before the fragment is attached.
 */
package com.elvivia.speedtest.history.ui.video_test

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryLambda3(private val fragment: Fragment) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
