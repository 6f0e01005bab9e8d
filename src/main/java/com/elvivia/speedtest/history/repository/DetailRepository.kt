/*
 * Declares the remote operations for finished tests: uploading a speed test or video test result
 * tagged with a guid, and loading a list of tips wrapped in LiveData.
 */
package com.elvivia.speedtest.history.repository

import androidx.lifecycle.MutableLiveData
import com.elvivia.speedtest.history.models.speed_test.SpeedTestModel
import com.elvivia.speedtest.history.models.tips.Data
import com.elvivia.speedtest.history.models.video_test.VideoTestModel

interface DetailRepository {
    suspend fun sendSpeedTestCompleteData(
        speedTestModel: SpeedTestModel, guid: String
    )

    suspend fun sendVideoTestCompleteData(
        videoTestModel: VideoTestModel, guid: String
    )

    suspend fun fetchTips(): MutableLiveData<List<Data>>
}
