/*
 * Drives the speed test result screen. handleSpeedTestData stores the result through the
 * repository and reports it with the device guid to the server, both in coroutines that run side
 * by side with no ordering between them. A guard flag lets this happen once per ViewModel
 * instance. The stored row's id is published through id. Tips are requested as soon as the
 * ViewModel is built and published through tipsList.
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
import com.elvivia.speedtest.history.models.speed_test.SpeedTestModel
import com.elvivia.speedtest.history.models.tips.Data
import com.elvivia.speedtest.history.repository.DetailRepository
import com.elvivia.speedtest.history.repository.SpeedTestRepository
import com.elvivia.speedtest.util.getUUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Speed test twin of [VideoTestDetailViewModel]: stores a fresh result in Room, reports it to the
 * server once, and loads the tips shown under the result.
 */
class SpeedTestDetailViewModel(
    application: Application,
    private val detailRepository: DetailRepository,
    private val speedTestRepository: SpeedTestRepository
) : AndroidViewModel(application) {

    /**
     * The application context, not an activity's, is kept, so the coroutine can read the device id
     * after the screen is gone.
     */
    private val context: Context = application.applicationContext

    private val _tipsList = MutableLiveData<List<Data>?>()
    val tipsList: LiveData<List<Data>?> get() = _tipsList

    /**
     * Lives only as long as this instance; a new ViewModel for the same result would insert and
     * report it again.
     */
    private var isSpeedTestDataHandled: Boolean = false

    /**
     * Row id Room gave the stored result.
     */
    private val _id = MutableLiveData<Long>()
    val id: LiveData<Long> get() = _id

    init {
        getTips()
    }

    /**
     * Stores and reports the result at most once per ViewModel instance.
     */
    fun handleSpeedTestData(speedTestModel: SpeedTestModel) {
        // The flag is set after both coroutines are launched, not after they finish. A second call
        // is a no-op even if the first insert or report failed.
        if (!isSpeedTestDataHandled) {
            insertSpeedTest(speedTestModel)
            sendSpeedTestCompleteData(speedTestModel)
            isSpeedTestDataHandled = true
        }
    }

    private fun sendSpeedTestCompleteData(speedTestModel: SpeedTestModel) {
        // Runs on viewModelScope's main dispatcher. The repository call is expected to move its
        // own network work off the main thread.
        viewModelScope.launch {
            val userGUID = context.getUUID()
            detailRepository.sendSpeedTestCompleteData(speedTestModel, userGUID)
        }
    }

    private fun insertSpeedTest(speedTestModel: SpeedTestModel) {
        viewModelScope.launch(Dispatchers.IO) {
            // Room returns the new row id. postValue is used because this coroutine is on an IO
            // thread.
            val resultId = speedTestRepository.insert(speedTestModel)
            _id.postValue(resultId)
        }
    }

    fun deleteSpeedTest(speedTestModel: SpeedTestModel) {
        viewModelScope.launch(Dispatchers.IO) {
            speedTestRepository.delete(speedTestModel)
        }
    }

    private fun getTips() {
        viewModelScope.launch {
            // Reads the current value of the LiveData that fetchTips returns, once. Later changes
            // to that LiveData are not forwarded, and a null value leaves tipsList null.
            _tipsList.value = detailRepository.fetchTips().value
        }
    }

    companion object {
        val factory: ViewModelProvider.Factory = viewModelFactory {
            initializer {
                val application =
                    (this[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY] as SpeedTestApplication)
                // The repositories come from the application's container, so every instance shares
                // them.
                SpeedTestDetailViewModel(
                    application = application,
                    detailRepository = application.container.detailRepository,
                    speedTestRepository = application.container.speedTestRepository
                )
            }
        }
    }
}
