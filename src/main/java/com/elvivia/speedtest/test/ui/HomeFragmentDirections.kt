/*
 * Builds the navigation directions for leaving the home screen. The companion's factory methods
 * are the only way to get them, since the class itself cannot be created. Three routes are plain
 * action ids that carry no arguments. The survey route wraps its Survey in a private data class
 * that packs it into a new Bundle each time arguments is read.
 */
package com.elvivia.speedtest.test.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.elvivia.speedtest.R
import com.elvivia.speedtest.survey.models.Survey
import java.io.Serializable

/**
 * The private constructor leaves the companion object as the only entry point.
 */
class HomeFragmentDirections private constructor() {
  /**
   * As a data class, two directions holding equal surveys compare equal.
   */
  private data class ActionHomeFragmentToSurveyFragment(
    public val surveyData: Survey,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_homeFragment_to_surveyFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() = Bundle().apply {
        // The check tests the Survey class, not the instance, so the branch is the same for every
        // call. Parcelable wins if Survey implements both interfaces.
        if (Parcelable::class.java.isAssignableFrom(Survey::class.java)) {
          this.putParcelable("surveyData", this@ActionHomeFragmentToSurveyFragment.surveyData as
              Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Survey::class.java)) {
          this.putSerializable("surveyData", this@ActionHomeFragmentToSurveyFragment.surveyData as
              Serializable)
        } else {
          // This throws when arguments is read during navigation, not when the direction is
          // created.
          throw UnsupportedOperationException(Survey::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      }
  }

  public companion object {
    public fun actionHomeFragmentToSpeedTestFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeFragment_to_speedTestFragment)

    public fun actionHomeFragmentToVideoTestFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeFragment_to_videoTestFragment)

    public fun actionHomeFragmentToPermissionRequestFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeFragment_to_permissionRequestFragment)

    public fun actionHomeFragmentToSurveyFragment(surveyData: Survey): NavDirections =
        ActionHomeFragmentToSurveyFragment(surveyData)
  }
}
