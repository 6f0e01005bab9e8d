/*
 * Builds the one navigation action from the review screen to the provider search screen, and the
 * resulting directions carry no arguments.
 */
package com.elvivia.speedtest.reviews.ui

import androidx.annotation.CheckResult
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.elvivia.speedtest.R

class ReviewFragmentDirections private constructor() {
  companion object {
    @CheckResult
    public fun actionReviewFragmentToSearchProviderFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_reviewFragment_to_searchProviderFragment)
  }
}
