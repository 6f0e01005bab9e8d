/*
 * Feeds the history screens. It takes the two test lists as LiveData from the repositories once,
 * when built, and sends deletions back to them. Each delete is launched on the IO dispatcher and
 * returns at once. The screen sees the result only through the lists re-emitting. factory builds
 * the ViewModel from the repositories in the application's container.
 */
package com.elvivia.speedtest.history.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.elvivia.speedtest.SpeedTestApplication
import com.elvivia.speedtest.history.models.speed_test.SpeedTestModel
import com.elvivia.speedtest.history.models.video_test.VideoTestModel
import com.elvivia.speedtest.history.repository.SpeedTestRepository
import com.elvivia.speedtest.history.repository.VideoTestRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * History lists backed by Room; the lists update themselves after every delete.
 */
class HistoryViewModel(
    private val speedTestRepository: SpeedTestRepository,
    private val videoTestRepository: VideoTestRepository
) : ViewModel() {

    /**
     * Fetched once when the ViewModel is created; observers share this LiveData across
     * configuration changes.
     */
    val allSpeedTests: LiveData<List<SpeedTestModel>> = speedTestRepository.getAllSpeedTests()

    val allVideoTests: LiveData<List<VideoTestModel>> = videoTestRepository.getAllVideoTests()

    /**
     * Room forbids these writes on the main thread, so they run on the IO dispatcher.
     */
    fun deleteSpeedTest(speedTestModel: SpeedTestModel) {
        viewModelScope.launch(Dispatchers.IO) {
            speedTestRepository.delete(speedTestModel)
        }
    }

    /**
     * Launched in viewModelScope, so a delete still pending when the ViewModel is cleared is
     * cancelled.
     */
    fun deleteVideoTest(videoTestModel: VideoTestModel) {
        viewModelScope.launch(Dispatchers.IO) {
            videoTestRepository.delete(videoTestModel)
        }
    }

    /**
     * The caller gets no completion or result; the emptied list arrives through allSpeedTests.
     */
    fun deleteAllSpeedTests() {
        viewModelScope.launch(Dispatchers.IO) {
            speedTestRepository.deleteAllSpeedTests()
        }
    }

    fun deleteAllVideoTests() {
        viewModelScope.launch(Dispatchers.IO) {
            videoTestRepository.deleteAllVideoTests()
        }
    }

    companion object {
        /**
         * Throws ClassCastException if the running Application is not a SpeedTestApplication.
         */
        val factory: ViewModelProvider.Factory = viewModelFactory {
            initializer {
                val application =
                    (this[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY] as SpeedTestApplication)
                HistoryViewModel(
                    speedTestRepository = application.container.speedTestRepository,
                    videoTestRepository = application.container.videoTestRepository
                )
            }
        }
    }
}
