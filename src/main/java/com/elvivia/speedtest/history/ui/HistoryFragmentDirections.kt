/*
 * Builds NavDirections for the three actions that leave the history screen: speed test details,
 * video test details and downloads. Callers use only the companion factory functions, because the
 * action classes are private. Each returned object exposes an action id and an arguments Bundle
 * that is rebuilt every time arguments is read.
 */
package com.elvivia.speedtest.history.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.elvivia.speedtest.R
import com.elvivia.speedtest.history.models.speed_test.SpeedTestModel
import com.elvivia.speedtest.history.models.video_test.VideoTestModel
import java.io.Serializable

/**
 * The private constructor means no instance is ever created, so everything goes through the
 * companion object.
 */
class HistoryFragmentDirections private constructor() {
    private data class ActionHistoryFragmentToDetailsFragment(
        val speedTestData: SpeedTestModel,
        val isFromSpeedTestPage: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.action_historyFragment_to_detailsFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The model class is checked at runtime, and Parcelable wins over Serializable. A
                // model that is neither throws only when arguments is read, not when the
                // directions object is created, so the failure shows up at navigation time.
                if (Parcelable::class.java.isAssignableFrom(SpeedTestModel::class.java)) {
                    result.putParcelable("speedTestData", this.speedTestData as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(SpeedTestModel::class.java)) {
                    result.putSerializable("speedTestData", this.speedTestData as
                            Serializable)
                } else {
                    throw UnsupportedOperationException(SpeedTestModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The flag is always written, so the destination gets false rather than a missing
                // key when the caller relies on the default.
                result.putBoolean("isFromSpeedTestPage", this.isFromSpeedTestPage)
                return result
            }
    }

    private data class ActionHistoryFragmentToDownloadsFragment(
        val isVideoTest: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.action_historyFragment_to_downloadsFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // This is the only argument of the downloads action, and it is written even when
                // it keeps its false default.
                result.putBoolean("isVideoTest", this.isVideoTest)
                return result
            }
    }

    private data class ActionHistoryFragmentToVideoTestDetailsFragment(
        val videoTestData: VideoTestModel,
        val isFromVideoTestPage: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.action_historyFragment_to_videoTestDetailsFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // This is the same Parcelable-then-Serializable choice as the details action,
                // applied to VideoTestModel under the videoTestData key.
                if (Parcelable::class.java.isAssignableFrom(VideoTestModel::class.java)) {
                    result.putParcelable("videoTestData", this.videoTestData as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(VideoTestModel::class.java)) {
                    result.putSerializable("videoTestData", this.videoTestData as
                            Serializable)
                } else {
                    throw UnsupportedOperationException(VideoTestModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putBoolean("isFromVideoTestPage", this.isFromVideoTestPage)
                return result
            }
    }

    companion object {
        /**
         * Without the flag, the call reads as coming from history, because isFromSpeedTestPage
         * defaults to false.
         */
        fun actionHistoryFragmentToDetailsFragment(
            speedTestData: SpeedTestModel,
            isFromSpeedTestPage: Boolean = false
        ): NavDirections = ActionHistoryFragmentToDetailsFragment(speedTestData, isFromSpeedTestPage)

        fun actionHistoryFragmentToVideoTestDetailsFragment(
            videoTestData: VideoTestModel,
            isFromVideoTestPage: Boolean = false
        ): NavDirections = ActionHistoryFragmentToVideoTestDetailsFragment(videoTestData,
            isFromVideoTestPage)

        /**
         * With no argument, the downloads screen gets isVideoTest set to false.
         */
        fun actionHistoryFragmentToDownloadsFragment(isVideoTest: Boolean = false): NavDirections =
            ActionHistoryFragmentToDownloadsFragment(isVideoTest)
    }
}
