package com.elvivia.speedtest.reviews.ui

import androidx.lifecycle.withResumed

/**
 * Runs the fragment's back handling once its view lifecycle is at least resumed.
 */
internal suspend fun ReviewFragment.handleBackPressWhenResumed() {
  // withResumed suspends until the view lifecycle is resumed, so handleBackPress never runs while
  // the view is paused or stopped.
  viewLifecycleOwner.lifecycle.withResumed { handleBackPress() }
}
