/*
 * Returns the hosting activity's ViewModelStore, so view models kept there follow the activity's
 * lifetime rather than this fragment's.
 */
package com.elvivia.speedtest.history.ui.video_test

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreLambda1(private val fragment: Fragment) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
