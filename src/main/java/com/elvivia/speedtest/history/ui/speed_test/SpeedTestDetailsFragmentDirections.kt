/*
 * Builds the navigation requests that lead away from the speed test details screen. Each private
 * data class pairs one action id from R with the arguments that destination reads, and the getter
 * of `arguments` builds a new Bundle on every read. The companion functions are the only way to
 * create these requests, and they return them typed as NavDirections. Bundle keys are the property
 * names and must match what the destination reads.
 */
package com.elvivia.speedtest.history.ui.speed_test

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.elvivia.speedtest.R
import com.elvivia.speedtest.history.models.speed_test.SpeedTestIdOnlyModel
import com.elvivia.speedtest.survey.models.Survey
import java.io.Serializable

/**
 * The private constructor blocks instances, so callers only use the companion functions.
 */
class SpeedTestDetailsFragmentDirections private constructor() {
  private data class ActionSpeedTestDetailsFragmentToProviderReviewsFragment(
    val provider: String
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_speedTestDetailsFragment_to_providerReviewsFragment

    /**
     * The getter fills a new Bundle on each access, so changes made to a returned Bundle never
     * reach later reads.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("provider", this.provider)
        return result
      }
  }

  /**
   * Every argument has a default, so a call with no arguments sends an empty provider, false and
   * an empty providerType.
   */
  private data class ActionSpeedTestDetailsFragmentToReviewFragment(
    val provider: String = "",
    val isShowSelectProvider: Boolean = false,
    val providerType: String = ""
  ) : NavDirections {
    override val actionId: Int = R.id.action_speedTestDetailsFragment_to_reviewFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("provider", this.provider)
        result.putBoolean("isShowSelectProvider", this.isShowSelectProvider)
        result.putString("providerType", this.providerType)
        return result
      }
  }

  private data class ActionSpeedTestDetailsFragmentToShareByEmailFragment(
    val testId: Long = 0,
    val isVideoTest: Boolean = false,
    val isDownload: Boolean = false,
    val speedTestListData: Array<SpeedTestIdOnlyModel>? = null,
    val videoTestListData: LongArray? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_speedTestDetailsFragment_to_shareByEmailFragment

    override val arguments: Bundle
      /**
       * Silences the warning raised by the array cast below, so the typed SpeedTestIdOnlyModel
       * array can go to putParcelableArray.
       */
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        result.putLong("testId", this.testId)
        result.putBoolean("isVideoTest", this.isVideoTest)
        result.putBoolean("isDownload", this.isDownload)
        // A null speedTestListData is stored as null under its key instead of being left out.
        result.putParcelableArray("speedTestListData", this.speedTestListData as
            Array<Parcelable>?)
        // A null videoTestListData is stored the same way, so the key is present even when there
        // is no list.
        result.putLongArray("videoTestListData", this.videoTestListData)
        return result
      }
  }

  private data class ActionSpeedTestDetailsFragmentToSurveyFragment(
    val surveyData: Survey
  ) : NavDirections {
    override val actionId: Int = R.id.action_speedTestDetailsFragment_to_surveyFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The argument is stored as Parcelable first, then as Serializable. If Survey is neither,
        // the exception is thrown when arguments is read, not when the request is built.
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
  }

  /**
   * All five values default to 0 or false, so a call with no arguments sends zeros for id, testId
   * and tagId.
   */
  private data class ActionSpeedTestDetailsFragmentToTagListFragment(
    val id: Long = 0,
    val testId: Long = 0,
    val tagId: Long = 0,
    val isTagTypeAway: Boolean = false,
    val isVideoTest: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_speedTestDetailsFragment_to_tagListFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("id", this.id)
        result.putLong("testId", this.testId)
        result.putLong("tagId", this.tagId)
        result.putBoolean("isTagTypeAway", this.isTagTypeAway)
        result.putBoolean("isVideoTest", this.isVideoTest)
        return result
      }
  }

  companion object {
    /**
     * Carries no arguments, so the destination gets an empty Bundle.
     */
    fun actionSpeedTestDetailsFragmentToSpeedTestFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_speedTestDetailsFragment_to_speedTestFragment)

    /**
     * Forwards the values in the declared order. Swapping id, testId or tagId compiles silently,
     * because all three are Long.
     */
    fun actionSpeedTestDetailsFragmentToTagListFragment(
      id: Long = 0,
      testId: Long = 0,
      tagId: Long = 0,
      isTagTypeAway: Boolean = false,
      isVideoTest: Boolean = false
    ): NavDirections = ActionSpeedTestDetailsFragmentToTagListFragment(id, testId, tagId,
        isTagTypeAway, isVideoTest)

    fun actionSpeedTestDetailsFragmentToShareByEmailFragment(
      testId: Long = 0,
      isVideoTest: Boolean = false,
      isDownload: Boolean = false,
      speedTestListData: Array<SpeedTestIdOnlyModel>? = null,
      videoTestListData: LongArray? = null
    ): NavDirections = ActionSpeedTestDetailsFragmentToShareByEmailFragment(testId, isVideoTest,
        isDownload, speedTestListData, videoTestListData)

    /**
     * surveyData has no default, so the caller must always pass a Survey.
     */
    fun actionSpeedTestDetailsFragmentToSurveyFragment(surveyData: Survey): NavDirections =
        ActionSpeedTestDetailsFragmentToSurveyFragment(surveyData)

    fun actionSpeedTestDetailsFragmentToReviewFragment(
      provider: String = "",
      isShowSelectProvider: Boolean = false,
      providerType: String = ""
    ): NavDirections = ActionSpeedTestDetailsFragmentToReviewFragment(provider,
        isShowSelectProvider, providerType)

    /**
     * provider is required here, unlike the review action, where it defaults to an empty string.
     */
    fun actionSpeedTestDetailsFragmentToProviderReviewsFragment(provider: String): NavDirections =
        ActionSpeedTestDetailsFragmentToProviderReviewsFragment(provider)
  }
}
