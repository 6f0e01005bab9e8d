/*
 * Holds a user's choice of speed-test or video-test records for download. A flag fixed by the
 * chosen factory decides which repository list backs the view model: that kind comes from the
 * repository as LiveData, and the other kind is an empty MutableLiveData that never gets a value.
 * Screens observe the all-lists to show records and the selected lists to follow the choice.
 * Toggle calls add or drop one record by id, and the bulk calls replace the whole choice with at
 * most 30 records from the loaded list.
 */
package com.elvivia.speedtest.shareordownloadbyemail.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.Companion.APPLICATION_KEY
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory

import com.elvivia.speedtest.SpeedTestApplication
import com.elvivia.speedtest.history.models.speed_test.SpeedTestModel
import com.elvivia.speedtest.history.models.video_test.VideoTestModel
import com.elvivia.speedtest.history.repository.SpeedTestRepository
import com.elvivia.speedtest.history.repository.VideoTestRepository

class DownloadViewModel(
    private val speedTestRepository: SpeedTestRepository,
    private val videoTestRepository: VideoTestRepository,
    private val isVideoTest: Boolean,
) : ViewModel() {
    private val _selectedSpeedTests = MutableLiveData<List<SpeedTestModel>>()
    val selectedSpeedTests : LiveData<List<SpeedTestModel>>
        get() =  _selectedSpeedTests

    private val _selectedVideoTests = MutableLiveData<List<VideoTestModel>>()
    val selectedVideoTests : LiveData<List<VideoTestModel>>
        get() =  _selectedVideoTests

    private var videoTestList: LiveData<List<VideoTestModel>>

    private var speedTestList: LiveData<List<SpeedTestModel>>

    /**
     * Only one list is fed by a repository, so on a speed-test screen allVideoTests never gets a
     * value and updateWithLatestVideoTests always yields an empty selection.
     */
    init {
        if(isVideoTest){
            videoTestList = videoTestRepository.getAllVideoTests()
            speedTestList = MutableLiveData<List<SpeedTestModel>>()
        }else{
            speedTestList= speedTestRepository.getAllSpeedTests()
            videoTestList = MutableLiveData<List<VideoTestModel>>()
        }
    }

    val allSpeedTests : LiveData<List<SpeedTestModel>>
        get() =  speedTestList

    val allVideoTests : LiveData<List<VideoTestModel>>
        get() =  videoTestList

    /**
     * Matches by speedTestId, not equality, so a model with the same id but other fields removes
     * the stored one. Each call sets a new list, which notifies observers, and a null current
     * value counts as empty.
     */
    fun updateSelectedSpeedTest(speedTestModel: SpeedTestModel) {
        val id = speedTestModel.speedTestId
        val currentList = _selectedSpeedTests.value.orEmpty()
        if (currentList.any {it.speedTestId == id }) {
            // remove if exists
            _selectedSpeedTests.value = currentList.filter { it.speedTestId != id }
        } else {
            // add if not exists
            _selectedSpeedTests.value = currentList + speedTestModel
        }
    }

    /**
     * Same toggle keyed on videoTestId: selecting id 4 twice leaves it unselected.
     */
    fun updateSelectedVideoTest(videoTestModel: VideoTestModel) {
        val id = videoTestModel.videoTestId
        val currentList = _selectedVideoTests.value.orEmpty()
        if (currentList.any {it.videoTestId == id }) {
            // remove if exists
            _selectedVideoTests.value = currentList.filter { it.videoTestId != id }
        } else {
            // add if not exists
            _selectedVideoTests.value = currentList + videoTestModel
        }
    }

    fun updateWithLatestSpeedTests(){
         // Uses the list's current value, so if the repository has not delivered data yet the size
         // counts as 0 and the selection becomes empty. With 45 records the first 30 in list order
         // are kept, and with 12 records all 12 are kept.
         val latestSpeedTests = if ((speedTestList.value?.size?:0) > 30) {
             speedTestList.value?.take(30)
         }else {
             speedTestList.value
         }
        _selectedSpeedTests.value = latestSpeedTests.orEmpty()
    }

    fun updateWithLatestVideoTests(){
         val latestVideoTests = if ((videoTestList.value?.size?:0) > 30) {
             videoTestList.value?.take(30)
         }else {
             videoTestList.value
         }
        _selectedVideoTests.value = latestVideoTests.orEmpty()
    }

    /**
     * The factories differ only in the flag they pass. Both take repositories from the container
     * of the Application, which the cast requires to be a SpeedTestApplication.
     */
    companion object{
        val speedTestFactory : ViewModelProvider.Factory = viewModelFactory {
            initializer {
                val application = (this[APPLICATION_KEY] as SpeedTestApplication)
                val speedTestRepository = application.container.speedTestRepository
                val videoTestRepository = application.container.videoTestRepository
                DownloadViewModel(speedTestRepository, videoTestRepository, false)
            }
        }

        val videoTestFactory : ViewModelProvider.Factory = viewModelFactory {
            initializer {
                val application = (this[APPLICATION_KEY] as SpeedTestApplication)
                val speedTestRepository = application.container.speedTestRepository
                val videoTestRepository = application.container.videoTestRepository
                DownloadViewModel(speedTestRepository, videoTestRepository, true)
            }
        }
    }
}
