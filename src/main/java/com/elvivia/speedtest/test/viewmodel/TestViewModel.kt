/*
 * Runs a two-phase NDT7 speed test, download then upload, as soon as the view model is created,
 * and publishes live speed, latency, jitter, loss and final results as LiveData. Construction
 * starts the download test, then separately fetches the location, registers the test start to get
 * an id and reads the network type. The inner NDTTestImpl receives the library callbacks. Progress
 * updates feed the speed gauge, and the download measurement feeds ping, jitter and loss.
 * onFinished chains the download into the upload, and after the upload it sends the raw results
 * and marks completion. isTestCancelled is shared by both phases, so stopping suppresses further
 * progress updates and keeps the upload from starting.
 */
package com.elvivia.speedtest.test.viewmodel

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.elvivia.speedtest.SpeedTestApplication
import com.elvivia.speedtest.test.repository.HomeRepository
import com.elvivia.speedtest.test.repository.TestRepository
import com.elvivia.speedtest.util.HttpClientHelper
import com.elvivia.speedtest.util.NetworkType
import com.elvivia.speedtest.util.getUUID
import com.elvivia.speedtest.util.roundTo
import kotlinx.coroutines.launch
import net.measurementlab.ndt7.android.NDTTest
import net.measurementlab.ndt7.android.models.ClientResponse
import net.measurementlab.ndt7.android.models.Measurement
import net.measurementlab.ndt7.android.models.Result
import net.measurementlab.ndt7.android.utils.DataConverter
import okhttp3.OkHttpClient

class TestViewModel(
    application: Application,
    private val homeRepository: HomeRepository,
    private val testRepository: TestRepository
) : AndroidViewModel(application) {

    private val _ipAddress = MutableLiveData<String?>()
    val ipAddress: LiveData<String?> = _ipAddress

    private val _provider = MutableLiveData<String?>()
    val provider: LiveData<String?> = _provider

    private val _pincode = MutableLiveData<String?>()
    val pincode: LiveData<String?> = _pincode

    private val _serverDetails = MutableLiveData<Result?>()
    val serverDetails: LiveData<Result?> = _serverDetails

    private val _speed = MutableLiveData<Float>()
    val speed: LiveData<Float> = _speed

    private val _downloadSpeed = MutableLiveData<String?>()
    val downloadSpeed: LiveData<String?> = _downloadSpeed

    private val _uploadSpeed = MutableLiveData<String?>()
    val uploadSpeed: LiveData<String?> = _uploadSpeed

    private val _downloadElapsedTime = MutableLiveData<Long>()
    val downloadElapsedTime: LiveData<Long> = _downloadElapsedTime

    private val _uploadElapsedTime = MutableLiveData<Long>()
    val uploadElapsedTime: LiveData<Long> = _uploadElapsedTime

    private val _isTestCompleted = MutableLiveData<Boolean>()
    val isTestCompleted: LiveData<Boolean> = _isTestCompleted

    private val _isUploadSpeedTest = MutableLiveData<Boolean>()
    val isUploadSpeedTest: LiveData<Boolean> = _isUploadSpeedTest

    private val _isTestError = MutableLiveData<String?>()
    val isTestError: LiveData<String?> = _isTestError

    private val _ping = MutableLiveData<Float?>()
    val ping: LiveData<Float?> = _ping

    private val _jitter = MutableLiveData<Float?>()
    val jitter: LiveData<Float?> = _jitter

    private val _packetLoss = MutableLiveData<Float?>()
    val packetLoss: LiveData<Float?> = _packetLoss

    private val _speedTestId = MutableLiveData<Long?>()
    val speedTestId: LiveData<Long?> = _speedTestId

    private val _networkType = MutableLiveData<NetworkType.Networks>()
    val networkType: LiveData<NetworkType.Networks> = _networkType

    private val context = getApplication<Application>().applicationContext

    /**
     * Latest download response, upload response and download measurement, kept so that sendRawData
     * can serialize them after the upload finishes.
     */
    private var _downloadClientResponse: ClientResponse? = null
    private var _uploadClientResponse: ClientResponse? = null
    private var _measurement: Measurement? = null

    /**
     * Replaced with a new instance for each phase, so stopSpeedTest acts on whichever phase is
     * current.
     */
    private var client: NDTTestImpl? = null
    private var isTestCancelled = false

    companion object {
        val factory: ViewModelProvider.Factory = viewModelFactory {
            initializer {
                // Reads the application from the extras twice: once cast to SpeedTestApplication
                // for its container, and once as the plain Application the base class needs.
                val container =
                    (this[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY] as SpeedTestApplication).container
                TestViewModel(
                    this[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY] as Application,
                    container.homeRepository,
                    container.testRepository
                )
            }
        }
    }

    init {
        // The test starts here, on construction. Each following call launches its own coroutine
        // and does not wait for the test.
        startSpeedTest()
        getLocation()
        sendSpeedTestStartData()
        getCurrentNetwork()
    }

    /**
     * Resets the completion, upload and error flags and the gauge, so observers see a clean start,
     * then begins the download phase. Setting .value must happen on the main thread.
     */
    private fun startSpeedTest() {
        _isTestCompleted.value = false
        _isUploadSpeedTest.value = false
        _isTestError.value = null
        isTestCancelled = false
        _speed.value = 0f
        client = NDTTestImpl(HttpClientHelper.getHTTPClient())
        client?.startTest(NDTTest.TestType.DOWNLOAD)
    }

    fun stopSpeedTest() {
        // The flag is set before stopping, so any callbacks that still arrive are ignored by the
        // progress handlers and by startUploadTest.
        isTestCancelled = true
        client?.stopTest()
    }

    private fun startUploadTest() {
        // Called from the download onFinished callback, hence postValue. After a cancellation
        // nothing is posted and no upload client is created.
        if(!isTestCancelled) {
            _isUploadSpeedTest.postValue(true)
            _speed.postValue(0f)
            client = NDTTestImpl(HttpClientHelper.getHTTPClient())
            client?.startTest(NDTTest.TestType.UPLOAD)
        }
    }

    private fun getLocation() {
        viewModelScope.launch {
            val uuid = context.getUUID()
            val locationData = homeRepository.fetchLocation(uuid).value
            _ipAddress.value = locationData?.ipAddress
            _provider.value = locationData?.provider
            _pincode.value = locationData?.pincode
        }
    }

    private fun sendSpeedTestStartData() {
        viewModelScope.launch {
            val uuid = context.getUUID()
            // The id arrives asynchronously; until it does, _speedTestId is null and sendRawData
            // sends null as the id.
            _speedTestId.value = testRepository.sendTestStartData(uuid).value
        }
    }

    fun sendSpeedTestErrorData(speedTestId: Long?, error: String?) {
        viewModelScope.launch {
            val uuid = context.getUUID()
            homeRepository.sendTestErrorData(speedTestId, error, uuid)
        }
    }

    private fun sendRawData() {
        viewModelScope.launch {
            // Each section is round-tripped through Gson into a JsonObject so that it nests as an
            // object, and a null field becomes JSON null. Any exception is printed and the raw
            // data is not sent.
            try {
                val jsonObject = JsonObject()
                jsonObject.add(
                    "DownloadMeasurement",
                    Gson().fromJson(Gson().toJson(_measurement), JsonObject::class.java)
                )

                jsonObject.add(
                    "DownloadResponse",
                    Gson().fromJson(Gson().toJson(_downloadClientResponse), JsonObject::class.java)
                )
                jsonObject.add(
                    "UploadResponse",
                    Gson().fromJson(Gson().toJson(_uploadClientResponse), JsonObject::class.java)
                )

                val uuid = context.getUUID()
                homeRepository.sendTestRawData(_speedTestId.value, jsonObject.toString(), uuid, false)
            } catch (e: Exception){
                e.printStackTrace()
            }
        }
    }

    private inner class NDTTestImpl(okHttpClient: OkHttpClient) :
        NDTTest(okHttpClient) {

        override fun onDownloadProgress(clientResponse: ClientResponse) {
            super.onDownloadProgress(clientResponse)
            if(!isTestCancelled) {
                // Progress is ignored after cancellation, so the gauge keeps its last value.
                val speed = DataConverter.convertToMbps(clientResponse).toFloat()
                _speed.postValue(speed)
            }
        }

        override fun onUploadProgress(clientResponse: ClientResponse) {
            super.onUploadProgress(clientResponse)
            if(!isTestCancelled) {
                val speed = DataConverter.convertToMbps(clientResponse).toFloat()
                _speed.postValue(speed)
            }
        }

        override fun onHostNameRetrieved(hostName: Result) {
            super.onHostNameRetrieved(hostName)
            _serverDetails.postValue(hostName)
        }

        override fun onMeasurementDownloadProgress(measurement: Measurement) {
            super.onMeasurementDownloadProgress(measurement)

            // Divides the TCP info minimum RTT and RTT variance by 1000, turning microseconds into
            // milliseconds; for example, a minRtt of 25000 shows as 25. A missing field posts
            // null.
            _ping.postValue(
                measurement.tcpInfo?.minRtt?.let { (it / 1000).toFloat() }
            )
            _jitter.postValue(
                measurement.tcpInfo?.rttVar?.let { (it / 1000).toFloat() }
            )
            // Loss percentage is retransmitted bytes over bytes sent, times 100, rounded to two
            // places: 150 of 10000 bytes gives 1.5. Any missing field posts null. With zero bytes
            // sent, the Float division gives Infinity or NaN instead of throwing.
            _packetLoss.postValue(
                measurement.tcpInfo?.let { tcpInfo ->
                    tcpInfo.bytesRetrans?.toLong()?.let { loss ->
                        measurement.tcpInfo?.let { info ->
                            info.bytesSent?.toLong()?.let { total ->
                                (loss / total.toFloat() * 100).roundTo(2)
                            }
                        }
                    }
                }
            )
            // Only the most recent download measurement is kept for the raw data.
            _measurement = measurement
        }

        override fun onFinished(
            clientResponse: ClientResponse?,
            error: Throwable?,
            testType: TestType
        ) {
            super.onFinished(clientResponse, error, testType)
            // A successful download posts its elapsed time and speed and starts the upload. A
            // successful upload stores its response, sends the raw data, posts its results and
            // sets completion. A null clientResponse posts null for both speed and time.
            if (error == null) {
                val speed = clientResponse?.let { DataConverter.convertToMbps(it) }

                if (testType.value == TestType.DOWNLOAD.value) {
                    _downloadElapsedTime.postValue(clientResponse?.appInfo?.elapsedTime)
                    _downloadSpeed.postValue(speed)
                    startUploadTest()
                    _downloadClientResponse = clientResponse
                } else if (testType.value == TestType.UPLOAD.value) {
                    _uploadClientResponse = clientResponse
                    // _uploadClientResponse is assigned first so that the raw data includes it.
                    sendRawData()
                    _uploadElapsedTime.postValue(clientResponse?.appInfo?.elapsedTime)
                    _uploadSpeed.postValue(speed)
                    _isTestCompleted.postValue(true)
                }
            } else {
                // On error neither the upload nor the raw-data send happens and isTestCompleted
                // stays false; observers get this message instead.
                _isTestError.postValue("Error: ${error}, Error Message: ${error.message}")
                println(error)
                error.printStackTrace()
                Log.e(TAG, "error: ${error.message}")
            }
        }
    }

    private fun getCurrentNetwork() {
        viewModelScope.launch {
            _networkType.postValue(NetworkType.getNetworkType(context).value)
        }
    }
}

/**
 * Log tag used by the error branch of onFinished.
 */
private const val TAG = "SpeedTestViewModel"
