/*
 * Passes each changed SubRating to handleSubRatingChanged on the fragment it was built with, as a
 * reusable function object.
 */
package com.elvivia.speedtest.reviews.ui

import com.elvivia.speedtest.reviews.models.SubRating

/**
 * Forwards sub-rating changes to the fragment.
 */
internal class ReviewFragmentSubRatingListener(
  private val fragment: ReviewFragment,
) : (SubRating) -> Unit{

  public override operator fun invoke(subRating: SubRating): Unit {
    fragment.handleSubRatingChanged(subRating)
  }
}
