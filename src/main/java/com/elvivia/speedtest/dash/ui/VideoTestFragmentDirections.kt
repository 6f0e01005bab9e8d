/*
 * Builds the navigation step from the video test screen to its details screen. Callers get a
 * NavDirections from the companion factory, and the Navigation library then reads its action id
 * and its arguments Bundle, which holds the model under "videoTestData" and the flag under
 * "isFromVideoTestPage".
 */
package com.elvivia.speedtest.dash.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.elvivia.speedtest.R
import com.elvivia.speedtest.history.models.video_test.VideoTestModel
import java.io.Serializable

class VideoTestFragmentDirections private constructor() {
  private data class ActionVideoTestFragmentToVideoTestDetailsFragment(
    public val videoTestData: VideoTestModel,
    public val isFromVideoTestPage: Boolean = false
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_videoTestFragment_to_videoTestDetailsFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is tried before Serializable, so a model implementing both is stored as a
        // Parcelable; if it implements neither, the exception is thrown only when arguments is
        // read, not when the object is built.
        if (Parcelable::class.java.isAssignableFrom(VideoTestModel::class.java)) {
          result.putParcelable("videoTestData", this.videoTestData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(VideoTestModel::class.java)) {
          result.putSerializable("videoTestData", this.videoTestData as Serializable)
        } else {
          throw UnsupportedOperationException(VideoTestModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("isFromVideoTestPage", this.isFromVideoTestPage)
        return result
      }
  }

  public companion object {
    public fun actionVideoTestFragmentToVideoTestDetailsFragment(
      videoTestData: VideoTestModel,
      isFromVideoTestPage: Boolean = false
    ): NavDirections =
        ActionVideoTestFragmentToVideoTestDetailsFragment(videoTestData, isFromVideoTestPage)
  }
}
