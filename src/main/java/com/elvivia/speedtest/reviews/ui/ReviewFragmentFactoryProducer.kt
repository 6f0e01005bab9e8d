/*
 * Supplies the host activity's default view model factory; requireActivity throws if the fragment
 * is detached when this is invoked.
 */
package com.elvivia.speedtest.reviews.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class ReviewFragmentFactoryProducer(
  private val fragment: Fragment,
) : () -> ViewModelProvider.Factory {
  public override operator fun invoke(): ViewModelProvider.Factory = fragment.requireActivity()
      .defaultViewModelProviderFactory
}
