/*
 * Supplies CreationExtras for view model creation: the result of the given producer when one was
 * passed, otherwise the host activity's defaults.
 */
package com.elvivia.speedtest.reviews.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class ReviewFragmentExtrasProducer(
  private val extrasProducer: (() -> CreationExtras)?,
  private val fragment: Fragment,
) : () -> CreationExtras {
  public override operator fun invoke(): CreationExtras {
    var result: CreationExtras? = null
    if (extrasProducer != null) result = extrasProducer.invoke()
    // requireActivity throws IllegalStateException if the fragment is not attached.
    return (result ?: fragment.requireActivity().defaultViewModelCreationExtras)
  }
}
