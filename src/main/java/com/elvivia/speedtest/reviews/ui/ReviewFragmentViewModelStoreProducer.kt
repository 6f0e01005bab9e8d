/*
 * Returns the host activity's ViewModelStore, so view models kept there belong to the activity
 * rather than this fragment.
 */
package com.elvivia.speedtest.reviews.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ReviewFragmentViewModelStoreProducer(
  private val fragment: Fragment,
) : () -> ViewModelStore {
  public override operator fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
