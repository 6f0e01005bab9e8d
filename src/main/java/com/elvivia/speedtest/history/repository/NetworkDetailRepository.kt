/*
 * Sends finished speed and video test results to the server through ApiService and fetches tips.
 * Each upload first copies a local model into a request object, then calls the API. Every method
 * catches any exception and only logs it, so callers get no signal that a call failed. The tips
 * result comes back as a newly created LiveData holding whatever the one request produced.
 */
package com.elvivia.speedtest.history.repository

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.elvivia.speedtest.history.models.speed_test.SpeedTestCompleteRequest
import com.elvivia.speedtest.history.models.speed_test.SpeedTestModel
import com.elvivia.speedtest.history.models.tips.Data
import com.elvivia.speedtest.history.models.video_test.VideoTestCompleteRequest
import com.elvivia.speedtest.history.models.video_test.VideoTestModel
import com.elvivia.speedtest.network.ApiService

/**
 * Holds no state besides the API service, so instances can be shared between callers.
 */
class NetworkDetailRepository(private val apiService: ApiService) : DetailRepository {
    override suspend fun sendSpeedTestCompleteData(
        speedTestModel: SpeedTestModel,
        guid: String
    ) {
        // The whole mapping sits inside the try, so an exception thrown while building the request
        // is logged the same way as a network failure.
        try {
            // The model is copied field by field into the request.
            val speedTestCompleteRequest = SpeedTestCompleteRequest(
                speedTestId = speedTestModel.speedTestId,
                guid = guid,
                maxDownloadSpeed = speedTestModel.maxDownloadSpeed,
                maxUploadSpeed = speedTestModel.maxUploadSpeed,
                finalDownloadSpeed = speedTestModel.finalDownloadSpeed,
                finalUploadSpeed = speedTestModel.finalUploadSpeed,
                averageDownloadSpeed = speedTestModel.averageDownloadSpeed,
                averageUploadSpeed = speedTestModel.averageUploadSpeed,
                downElapsed = speedTestModel.downElapsed,
                upElapsed = speedTestModel.upElapsed,
                downloadData = speedTestModel.downloadData,
                uploadData = speedTestModel.uploadData,
                ipAddress = speedTestModel.ipAddress,
                provider = speedTestModel.provider,
                server = speedTestModel.server,
                serverCity = speedTestModel.serverCity,
                serverCountry = speedTestModel.serverCountry,
                connectionType = speedTestModel.connectionType,
                latency = speedTestModel.latency,
                jitter = speedTestModel.jitter,
                packetLoss = speedTestModel.packetLoss
            )
            // Whatever the call returns is discarded, so a server-side rejection looks the same to
            // the caller as a success.
            apiService.sendSpeedTestCompletedData(speedTestCompleteRequest)
        } catch (e: Exception) {
            // The error is logged only when the exception carries a localized message, so an
            // exception without one passes silently.
            e.localizedMessage?.let { Log.e("Error", it) }
        }
    }

    override suspend fun sendVideoTestCompleteData(videoTestModel: VideoTestModel, guid: String) {
        try {
            // Two fields change names here: videoTestId is sent as videoStreamTestId, and runTime
            // is sent as runtTimeInSeconds.
            val videoTestCompleteRequest = VideoTestCompleteRequest(
                videoStreamTestId = videoTestModel.videoTestId,
                guid = guid,
                videoQuality = videoTestModel.videoQuality,
                medianBitRate = videoTestModel.medianBitRate,
                runtTimeInSeconds = videoTestModel.runTime,
                playoutDelay = videoTestModel.playoutDelay,
                ipAddress = videoTestModel.ipAddress,
                provider = videoTestModel.provider,
                server = videoTestModel.server,
                serverCity = videoTestModel.serverCity,
                serverCountry = videoTestModel.serverCountry,
                connectionType = videoTestModel.connectionType
            )

            // The response is ignored here too, so the caller cannot tell whether the upload was
            // accepted.
            apiService.sendVideoTestCompletedData(videoTestCompleteRequest)
        } catch (e: Exception) {
            e.localizedMessage?.let { Log.e("Error", it) }
        }
    }

    /**
     * Every call builds a fresh LiveData, so observers of an earlier result never see later
     * fetches.
     */
    override suspend fun fetchTips(): MutableLiveData<List<Data>> {
        val liveData = MutableLiveData<List<Data>>()
        try {
            val response = apiService.fetchTips()
            // An unsuccessful response or a thrown exception returns the LiveData with no value
            // ever set, so observers are never called.
            if (response.isSuccessful) {
                // A successful response with a null body still assigns null, which notifies
                // observers with a null list.
                liveData.value = response.body()?.data
            }
        } catch (e: Exception) {
            e.localizedMessage?.let { Log.e("Error", it) }
        }
        // The value is already assigned before the return, so an observer attached afterwards
        // still receives it.
        return liveData
    }
}
