/*
 * Carries the survey passed to SurveyFragment and moves it in and out of a Bundle or a
 * SavedStateHandle under the key "surveyData". Each method checks at run time whether Survey is
 * Parcelable or Serializable and stores it that way. It throws UnsupportedOperationException if
 * Survey is neither. Both readers require the key to be present with a non-null value and throw
 * IllegalArgumentException otherwise.
 */
package com.elvivia.speedtest.survey.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.elvivia.speedtest.survey.models.Survey
import java.io.Serializable

data class SurveyFragmentArgs(
  val surveyData: Survey
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a Survey that is both Parcelable and Serializable is stored
    // as Parcelable.
    if (Parcelable::class.java.isAssignableFrom(Survey::class.java)) {
      result.putParcelable("surveyData", this.surveyData as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Survey::class.java)) {
      result.putSerializable("surveyData", this.surveyData as Serializable)
    } else {
      throw UnsupportedOperationException(Survey::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    // Same choice as toBundle, so a handle built here reads back through fromSavedStateHandle.
    if (Parcelable::class.java.isAssignableFrom(Survey::class.java)) {
      result.set("surveyData", this.surveyData as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Survey::class.java)) {
      result.set("surveyData", this.surveyData as Serializable)
    } else {
      throw UnsupportedOperationException(Survey::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): SurveyFragmentArgs {
      // Sets the class loader for this app's classes, which the bundle needs to unparcel Survey.
      bundle.setClassLoader(SurveyFragmentArgs::class.java.classLoader)
      val __surveyData : Survey?
      if (bundle.containsKey("surveyData")) {
        if (Parcelable::class.java.isAssignableFrom(Survey::class.java) ||
            Serializable::class.java.isAssignableFrom(Survey::class.java)) {
          // The cast to Survey? accepts either storage form, but a value of another type under the
          // key makes it throw ClassCastException.
          __surveyData = bundle.get("surveyData") as Survey?
        } else {
          throw UnsupportedOperationException(Survey::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key stored with a null value counts as an error too, not as a missing argument.
        if (__surveyData == null) {
          throw IllegalArgumentException("Argument \"surveyData\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"surveyData\" is missing and does not have an android:defaultValue")
      }
      return SurveyFragmentArgs(__surveyData)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SurveyFragmentArgs {
      val __surveyData : Survey?
      if (savedStateHandle.contains("surveyData")) {
        if (Parcelable::class.java.isAssignableFrom(Survey::class.java) ||
            Serializable::class.java.isAssignableFrom(Survey::class.java)) {
          // Reads the stored value back with the same missing-key and null checks as fromBundle.
          __surveyData = savedStateHandle.get<Survey?>("surveyData")
        } else {
          throw UnsupportedOperationException(Survey::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__surveyData == null) {
          throw IllegalArgumentException("Argument \"surveyData\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"surveyData\" is missing and does not have an android:defaultValue")
      }
      return SurveyFragmentArgs(__surveyData)
    }
  }
}
