/*
 * Builds the navigation action from the share-by-email screen to the survey screen, putting the
 * Survey into the argument bundle under "surveyData". The private action class can be reached only
 * through the companion factory, and its bundle is rebuilt each time arguments is read.
 */
package com.elvivia.speedtest.shareordownloadbyemail.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.elvivia.speedtest.R
import com.elvivia.speedtest.survey.models.Survey
import java.io.Serializable

class ShareByEmailFragmentDirections private constructor() {
  private data class ActionShareByEmailFragmentToSurveyFragment(
    val surveyData: Survey
  ) : NavDirections {
    override val actionId: Int = R.id.action_shareByEmailFragment_to_surveyFragment

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // Parcelable is checked first, so a Survey that implements both interfaces is stored as a
        // Parcelable. One that implements neither throws UnsupportedOperationException when
        // arguments is read.
        if (Parcelable::class.java.isAssignableFrom(Survey::class.java)) {
          result.putParcelable("surveyData", this.surveyData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Survey::class.java)) {
          result.putSerializable("surveyData", this.surveyData as Serializable)
        } else {
          throw UnsupportedOperationException(Survey::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    fun actionShareByEmailFragmentToSurveyFragment(surveyData: Survey): NavDirections =
        ActionShareByEmailFragmentToSurveyFragment(surveyData)
  }
}
