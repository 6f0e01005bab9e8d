/*
 * Builds the navigation requests that leave the video test details screen. Each public factory in
 * the companion object wraps its arguments in a private data class or an ActionOnlyNavDirections.
 * Each data class reports the nav-graph action it follows through actionId. Its arguments getter
 * copies its fields into a Bundle under keys named after the fields. The caller hands the result
 * to the navigation controller, which reads both values.
 */
package com.elvivia.speedtest.history.ui.video_test

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.elvivia.speedtest.R
import com.elvivia.speedtest.history.models.speed_test.SpeedTestIdOnlyModel
import com.elvivia.speedtest.survey.models.Survey
import java.io.Serializable

class VideoTestDetailsFragmentDirections private constructor() {
  /**
   * Every field defaults to 0L or false, so a caller that omits one still sends that key with its
   * zero value rather than leaving it out.
   */
  private data class ActionVideoTestDetailsFragmentToTagListFragment(
    val id: Long = 0L,
    val testId: Long = 0L,
    val tagId: Long = 0L,
    val isTagTypeAway: Boolean = false,
    val isVideoTest: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_videoTestDetailsFragment_to_tagListFragment

    /**
     * A fresh Bundle is built on each read, so nothing is cached between calls.
     */
    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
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

  /**
   * Because this is a data class with array fields, equals compares the two arrays by reference
   * and not by content.
   */
  private data class ActionVideoTestDetailsFragmentToShareByEmailFragment(
    val testId: Long = 0L,
    val isVideoTest: Boolean = false,
    val isDownload: Boolean = false,
    val speedTestListData: Array<SpeedTestIdOnlyModel>? = null,
    val videoTestListData: LongArray? = null
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_videoTestDetailsFragment_to_shareByEmailFragment

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
      get() {
        val result = Bundle()
        result.putLong("testId", this.testId)
        result.putBoolean("isVideoTest", this.isVideoTest)
        result.putBoolean("isDownload", this.isDownload)
        // The cast only holds at runtime if SpeedTestIdOnlyModel is Parcelable. A null array is
        // stored as a null value under the key.
        result.putParcelableArray("speedTestListData", this.speedTestListData as
            Array<Parcelable>?)
        // A null LongArray is likewise stored as null, not skipped.
        result.putLongArray("videoTestListData", this.videoTestListData)
        return result
      }
  }

  private data class ActionVideoTestDetailsFragmentToSurveyFragment(
    val surveyData: Survey
  ) : NavDirections {
    override val actionId: Int = R.id.action_videoTestDetailsFragment_to_surveyFragment

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // The Parcelable check runs first, so a Survey that is both Parcelable and Serializable is
        // packed as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(Survey::class.java)) {
          result.putParcelable("surveyData", this.surveyData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Survey::class.java)) {
          result.putSerializable("surveyData", this.surveyData as Serializable)
        } else {
          // This failure surfaces only when arguments is read, not when the direction is created.
          throw UnsupportedOperationException(Survey::class.java.getName() +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * The empty-string defaults mean provider and providerType are always written, as "" when the
   * caller gives nothing.
   */
  private data class ActionVideoTestDetailsFragmentToReviewFragment(
    val provider: String = "",
    val isShowSelectProvider: Boolean = false,
    val providerType: String = ""
  ) : NavDirections {
    override val actionId: Int = R.id.action_videoTestDetailsFragment_to_reviewFragment

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        result.putString("provider", this.provider)
        result.putBoolean("isShowSelectProvider", this.isShowSelectProvider)
        result.putString("providerType", this.providerType)
        return result
      }
  }

  private data class ActionVideoTestDetailsFragmentToProviderReviewsFragment(
    val provider: String
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_videoTestDetailsFragment_to_providerReviewsFragment

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        result.putString("provider", this.provider)
        return result
      }
  }

  companion object {
    /**
     * This action carries no arguments, so a plain ActionOnlyNavDirections holding only the action
     * id is enough.
     */
    public fun actionVideoTestDetailsFragmentToVideoTestFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_videoTestDetailsFragment_to_videoTestFragment)

    /**
     * The defaults here repeat those of the data class, so calling with no arguments sends all
     * zeros and false.
     */
    public fun actionVideoTestDetailsFragmentToTagListFragment(
      id: Long = 0L,
      testId: Long = 0L,
      tagId: Long = 0L,
      isTagTypeAway: Boolean = false,
      isVideoTest: Boolean = false
    ): NavDirections = ActionVideoTestDetailsFragmentToTagListFragment(id, testId, tagId,
        isTagTypeAway, isVideoTest)

    public fun actionVideoTestDetailsFragmentToShareByEmailFragment(
      testId: Long = 0L,
      isVideoTest: Boolean = false,
      isDownload: Boolean = false,
      speedTestListData: Array<SpeedTestIdOnlyModel>? = null,
      videoTestListData: LongArray? = null
    ): NavDirections = ActionVideoTestDetailsFragmentToShareByEmailFragment(testId, isVideoTest,
        isDownload, speedTestListData, videoTestListData)

    /**
     * surveyData has no default, so this route can only be built with a Survey in hand.
     */
    public fun actionVideoTestDetailsFragmentToSurveyFragment(surveyData: Survey): NavDirections =
        ActionVideoTestDetailsFragmentToSurveyFragment(surveyData)

    public fun actionVideoTestDetailsFragmentToReviewFragment(
      provider: String = "",
      isShowSelectProvider: Boolean = false,
      providerType: String = ""
    ): NavDirections = ActionVideoTestDetailsFragmentToReviewFragment(provider,
        isShowSelectProvider, providerType)

    /**
     * provider is required here, unlike the review route, where it defaults to an empty string.
     */
    public fun actionVideoTestDetailsFragmentToProviderReviewsFragment(provider: String):
        NavDirections = ActionVideoTestDetailsFragmentToProviderReviewsFragment(provider)
  }
}
