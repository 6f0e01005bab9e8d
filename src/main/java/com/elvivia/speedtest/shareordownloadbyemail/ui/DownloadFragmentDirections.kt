/*
 * Builds the navigation action from the download selection screen to the share-by-email screen. It
 * packs the test id, the mode flags and the selected id lists into a Bundle under fixed keys. Both
 * the outer constructor and the action class are private, so the companion factory is the only way
 * to create the action.
 */
package com.elvivia.speedtest.shareordownloadbyemail.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.elvivia.speedtest.R
import com.elvivia.speedtest.history.models.speed_test.SpeedTestIdOnlyModel

class DownloadFragmentDirections private constructor() {
    /**
     * Every argument has a default, so callers pass only what the target needs. DownloadFragment
     * leaves testId at 0.
     */
    private data class ActionDownloadsFragmentToShareByEmailFragment(
        val testId: Long = 0L,
        val isVideoTest: Boolean = false,
        val isDownload: Boolean = false,
        val speedTestListData: Array<SpeedTestIdOnlyModel>? = null,
        val videoTestListData: LongArray? = null
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.action_downloadsFragment_to_shareByEmailFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putLong("testId", this.testId)
                result.putBoolean("isVideoTest", this.isVideoTest)
                result.putBoolean("isDownload", this.isDownload)
                // The speed-test ids are stored as a Parcelable array; a null list is written as a
                // null entry under the key.
                result.putParcelableArray("speedTestListData", this.speedTestListData as Array<Parcelable>?)
                // Both list keys are written even when null, so the receiving screen sees each key
                // present, possibly with a null value.
                result.putLongArray("videoTestListData", this.videoTestListData)
                return result
            }
    }

    companion object {
        /**
         * Defaults mirror the action class, so omitted arguments produce 0, false or null in the
         * bundle.
         */
        fun actionDownloadsFragmentToShareByEmailFragment(
            testId: Long = 0L,
            isVideoTest: Boolean = false,
            isDownload: Boolean = false,
            speedTestListData: Array<SpeedTestIdOnlyModel>? = null,
            videoTestListData: LongArray? = null
        ): NavDirections =
            ActionDownloadsFragmentToShareByEmailFragment(
                testId,
                isVideoTest,
                isDownload,
                speedTestListData,
                videoTestListData
            )
    }
}
