/*
 * Backs a video test result screen. On creation it loads tips into tipsList. The first call to
 * handleVideoTestData stores the result through VideoTestRepository, publishing the new row id
 * through id, and sends a completion report with the device UUID through DetailRepository.
 * Deletion runs on the IO dispatcher, and the companion factory builds the ViewModel from the
 * application's container.
 */
package com.elvivia.speedtest.history.viewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.elvivia.speedtest.SpeedTestApplication
import com.elvivia.speedtest.history.models.tips.Data
import com.elvivia.speedtest.history.models.video_test.VideoTestModel
import com.elvivia.speedtest.history.repository.DetailRepository
import com.elvivia.speedtest.history.repository.VideoTestRepository
import com.elvivia.speedtest.util.getUUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class VideoTestDetailViewModel(
    application: Application,
    private val detailRepository: DetailRepository,
    private val videoTestRepository: VideoTestRepository
) : AndroidViewModel(application) {

    private val context: Context = application.applicationContext

    private val _tipsList = MutableLiveData<List<Data>?>()
    val tipsList: LiveData<List<Data>?> get() = _tipsList

    /**
     * This flag lets the insert and the completion report run at most once per ViewModel instance,
     * so a repeated call from the screen, such as after a configuration change the ViewModel
     * survives, stores and reports nothing twice.
     */
    private var isVideoTestDataHandled: Boolean = false

    private val _id = MutableLiveData<Long>()
    val id: LiveData<Long> get() = _id

    init {
        getTips()
    }

    fun handleVideoTestData(videoTestModel: VideoTestModel) {
        if (!isVideoTestDataHandled) {
            insertVideoTest(videoTestModel)
            sendVideoTestCompleteData(videoTestModel)
            isVideoTestDataHandled = true
        }
    }

    private fun sendVideoTestCompleteData(videoTestModel: VideoTestModel) {
        viewModelScope.launch {
            val userGUID = context.getUUID()
            detailRepository.sendVideoTestCompleteData(videoTestModel, userGUID)
        }
    }

    private fun insertVideoTest(videoTestModel: VideoTestModel) {
        viewModelScope.launch(Dispatchers.IO) {
            val resultId = videoTestRepository.insert(videoTestModel)
            // The coroutine runs on the IO dispatcher, so postValue is used because LiveData's
            // setValue must be called on the main thread.
            _id.postValue(resultId)
        }
    }

    fun deleteVideoTest(videoTestModel: VideoTestModel) {
        viewModelScope.launch(Dispatchers.IO) {
            videoTestRepository.delete(videoTestModel)
        }
    }

    private fun getTips() {
        viewModelScope.launch {
            // This takes only the value that the returned LiveData holds at this moment, so later
            // updates to it never reach tipsList, and tipsList becomes null if it holds nothing
            // yet.
            _tipsList.value = detailRepository.fetchTips().value
        }
    }

    companion object {
        val factory: ViewModelProvider.Factory = viewModelFactory {
            initializer {
                // If the application is not a SpeedTestApplication, this cast throws a
                // ClassCastException when the ViewModel is created.
                val application =
                    (this[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY] as SpeedTestApplication)
                VideoTestDetailViewModel(
                    application = application,
                    detailRepository = application.container.detailRepository,
                    videoTestRepository = application.container.videoTestRepository
                )
            }
        }


    }

}
