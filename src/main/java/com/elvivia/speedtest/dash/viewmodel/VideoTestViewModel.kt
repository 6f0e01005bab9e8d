/*
 * Runs an adaptive-bitrate video download test against a located DASH server and publishes its
 * progress and results as LiveData for a screen. Creating the ViewModel starts four coroutines:
 * the test itself, a location lookup, a test-start registration and a network-type read. The test
 * locates a server, then negotiates to get an authorization and a real address. It then runs a
 * chain of downloads in which each chunk is sized from the previous measured throughput. After the
 * last download it posts the collected records, computes median bitrate, playout delay and a
 * resolution label, and marks the test completed. The steps share the negotiate URL, the negotiate
 * result, the iteration counter and the record list, and they depend on running in that order.
 */
package com.elvivia.speedtest.dash.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory

import com.google.gson.Gson
import com.elvivia.speedtest.SpeedTestApplication
import com.elvivia.speedtest.dash.models.dash.ClientResponse
import com.elvivia.speedtest.dash.models.dash.LocateResponse
import com.elvivia.speedtest.dash.models.dash.NegotiateResponse
import com.elvivia.speedtest.dash.repository.DashRepository
import com.elvivia.speedtest.test.repository.HomeRepository
import com.elvivia.speedtest.util.NetworkType
import com.elvivia.speedtest.util.Timer
import com.elvivia.speedtest.util.getUUID
import com.elvivia.speedtest.util.roundTo

import java.net.URL

import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class VideoTestViewModel(
    application: Application,
    private val homeRepository: HomeRepository,
    private val dashRepository: DashRepository
) : AndroidViewModel(application) {

    /**
     * Counts finished downloads and stops the download chain once it reaches maxDownloadLimit; it
     * is never reset, so each ViewModel runs one test.
     */
    private var iterationCount: Int = 0

    companion object {
        val factory: ViewModelProvider.Factory = viewModelFactory {
            initializer {
                // The cast throws ClassCastException if the Application is not a
                // SpeedTestApplication, because the repositories come from its container.
                val application =
                    (this[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY] as SpeedTestApplication)
                val homeRepository = application.container.homeRepository
                val dashRepository = application.container.dashRepository
                VideoTestViewModel(application, homeRepository, dashRepository)
            }
        }
    }

    /**
     * Written into every ClientResponse as its version field.
     */
    private val magicVersion: String = "0.008000000"

    /**
     * Joined with the client name and versions in makeUserAgent, giving "dash-client-go/0.4.3
     * neubot-dash/0.4.3".
     */
    private val libraryName: String = "neubot-dash"

    private val libraryVersion: String = "0.4.3"

    private val clientName: String = "dash-client-go"

    private val clientVersion: String = "0.4.3"

    private val downloadPath: String = "/dash/download/"

    private val collectPath: String = "/collect/dash"

    /**
     * The first requested rate, in kbit/s; with an elapsedTarget of 2 it asks for 3000 * 1000 * 2
     * / 8 = 750000 bytes.
     */
    private var initialBitrate: Long = 3000

    private val maxDownloadLimit: Int = 15

    /**
     * The creation time, used to turn each download's start into seconds since the ViewModel was
     * built (requestTicks).
     */
    private val startTime = System.currentTimeMillis()

    /**
     * Interpolated with Kotlin's list toString, which prints "[100, 150, ...]", a valid JSON array
     * inside the negotiate body.
     */
    private val defaultRates: List<Long> = listOf(
        100,
        150,
        200,
        250,
        300,
        400,
        500,
        700,
        900,
        1200,
        1500,
        2000,
        2500,
        3000,
        4000,
        5000,
        6000,
        7000,
        10000,
        20000
    )

    private val _negotiateUrl: MutableLiveData<String> = MutableLiveData()

    private val _negotiateResult: MutableLiveData<NegotiateResponse> = MutableLiveData()

    /**
     * Holds one copy per download, in download order; it is read for collect data, raw data, the
     * median and the playout delay.
     */
    private val _clientResponseList: MutableList<ClientResponse> = mutableListOf()

    private val _isDashTestError: MutableLiveData<String> = MutableLiveData()

    val isDashTestError: LiveData<String> get() = _isDashTestError

    private val _minimumResolution: MutableLiveData<String> = MutableLiveData()

    val minimumResolution: LiveData<String> get() = _minimumResolution

    private val _medianBitrate: MutableLiveData<Float> = MutableLiveData()

    val medianBitrate: LiveData<Float> get() = _medianBitrate

    private val _progress: MutableLiveData<Int> = MutableLiveData()

    val progress: LiveData<Int> get() = _progress

    private val _ipAddress: MutableLiveData<String?> = MutableLiveData()

    val ipAddress: LiveData<String?> get() = _ipAddress

    private val _provider: MutableLiveData<String?> = MutableLiveData()

    val provider: LiveData<String?> get() = _provider

    private val _pincode: MutableLiveData<String?> = MutableLiveData()

    val pincode: LiveData<String?> get() = _pincode

    private val _serverDetails: MutableLiveData<LocateResponse.Result> = MutableLiveData()

    val serverDetails: LiveData<LocateResponse.Result> get() = _serverDetails

    private val _isTestCompleted: MutableLiveData<Boolean> = MutableLiveData()

    val isTestCompleted: LiveData<Boolean> get() = _isTestCompleted

    private val _videoTestId: MutableLiveData<Long> = MutableLiveData()

    val videoTestId: LiveData<Long> get() = _videoTestId

    private val _networkType: MutableLiveData<NetworkType.Networks> = MutableLiveData()

    val networkType: LiveData<NetworkType.Networks> get() = _networkType

    /**
     * Started when the test begins and stopped in getVideoTestData to produce totalRuntime.
     */
    val _timer = Timer()

    private val _totalRuntime: MutableLiveData<Float> = MutableLiveData()

    val totalRuntime: LiveData<Float> get() = _totalRuntime

    private val _playoutDelay: MutableLiveData<Float> = MutableLiveData()

    val playoutDelay: LiveData<Float> get() = _playoutDelay


    private val context = getApplication<Application>().applicationContext

    /**
     * The four launches run concurrently, so sendRawData only sees a videoTestId if
     * sendVideoTestStartData finished first.
     */
    init {
        startDashTest()
        getLocation()
        sendVideoTestStartData()
        getCurrentNetwork()

    }

    /**
     * Resets test state, then locates a server; only a non-empty HTTPS negotiate URL moves the
     * test on to authenticateDash at 5% progress.
     */
    private fun startDashTest() {
        _timer.start()
        _isDashTestError.value = null
        _isTestCompleted.value = false
        _clientResponseList.clear()
        _progress.value = 0


        viewModelScope.launch {
            val response = dashRepository.fetchDashServer(makeUserAgent()).value
            if (response != null) {
                _negotiateUrl.value = response.urls.httpsNegotiatedash
                _serverDetails.value = response
            }

            val negotiateUrl = _negotiateUrl.value
            if (negotiateUrl.isNullOrEmpty()) {
                // No server could be located, report an error
                _isDashTestError.postValue("Error")
            } else {
                _progress.value = 5
                authenticateDash()
            }
        }
    }

    private fun authenticateDash() {

        viewModelScope.launch {

            val requestBody = """
            {
                "defaultRates": $defaultRates
            }
            """.trimIndent()

            // The !! relies on authenticateDash being called only after the URL was found
            // non-empty.
            _negotiateResult.value = dashRepository.sendNegotiateRequest(
                makeUserAgent(), _negotiateUrl.value!!, requestBody
            ).value

            if (_negotiateResult.value == null) {
                _isDashTestError.postValue("Error")
            } else {
                setClientResponseData()
                // dashDownload launches its work and returns at once, so this +5 lands right after
                // the first download starts; with 15 downloads at +6 each, progress ends at 5 + 5
                // + 90 = 100.
                _progress.value = _progress.value?.plus(5)
            }
        }
    }

    /**
     * Builds the single ClientResponse that the download chain mutates; realAddress is read after
     * the negotiate result was checked non-null.
     */
    private suspend fun setClientResponseData() {
        val clientResponse = ClientResponse()
        clientResponse.version = magicVersion
        clientResponse.elapsedTarget = 2
        clientResponse.platform = "Android"
        clientResponse.rate = initialBitrate
        clientResponse.realAddress = _negotiateResult.value!!.realAddress

        dashDownload(clientResponse)
    }

    /**
     * Each call performs one download and then calls itself from a new coroutine, so downloads run
     * one after another until iterationCount reaches the limit.
     */
    private suspend fun dashDownload(clientResponse: ClientResponse) {
        if (iterationCount >= maxDownloadLimit) {
            // The two sends launch their own coroutines, while getVideoTestData computes the
            // results immediately.
            sendCollectData()
            sendRawData()
            getVideoTestData()
            return
        }

        // Converts rate (kbit/s) times target seconds into bytes; for example, 3000 kbit/s for 2 s
        // gives 750000 bytes, and the URL path becomes "/dash/download/750000".
        val bytesNeeded = clientResponse.elapsedTarget?.let { elapsedTarget ->
            clientResponse.rate?.times(1000)
                ?.times(elapsedTarget)
                ?.div(8)
        }

        val urlPath = bytesNeeded?.let { "$downloadPath${it}" }


        if (bytesNeeded != null) {
            // Construct the URL
            val downloadUrl = getUrlSchemeAndHost(_negotiateUrl.value!!) + urlPath

            viewModelScope.launch {

                val startTime = System.currentTimeMillis() // Get the start time
                val authorization = _negotiateResult.value!!.authorization
                val downloadResponse = dashRepository.fetchDownloadResponse(
                    makeUserAgent(),
                    authorization,
                    downloadUrl
                ).value


                val endTime = System.currentTimeMillis() // Get the end time

                clientResponse.serverUrl = downloadUrl
                clientResponse.elapsed = (endTime - startTime) / 1000.0 // Calculate elapsed time
                clientResponse.received = downloadResponse
                // Integer division truncates this to whole seconds since creation.
                clientResponse.requestTicks = (startTime - this@VideoTestViewModel.startTime) / 1000
                clientResponse.timestamp = System.currentTimeMillis()
                clientResponse.iteration = iterationCount

                // Store a copy, so each download keeps its own values and the rate it was asked at
                _clientResponseList.add(clientResponse.copy())
                // The measured throughput becomes the next requested rate: 750000 bytes in 2.0 s
                // gives 750000 / 2 * 8 / 1000 = 3000 kbit/s. A null received count leaves rate
                // null, so the next call posts an error and the chain stops.
                clientResponse.rate = clientResponse.received?.let { bytesReceived ->
                    (bytesReceived.toDouble() / clientResponse.elapsed!!) * 8 / 1000
                }?.toLong()

                iterationCount++
                _progress.value = _progress.value?.plus(6)
                dashDownload(clientResponse)
            }
        } else {
            // The chain ends here without collect data or results, so isTestCompleted stays false.
            _isDashTestError.postValue("Error")
            return
        }
    }

    private fun sendCollectData() {
        val collectUrl = getUrlSchemeAndHost(_negotiateUrl.value!!) + collectPath
        viewModelScope.launch {
            val authorization = _negotiateResult.value!!.authorization
            // Receives the shared list itself, not a snapshot.
            dashRepository.sendCollectData(
                makeUserAgent(),
                authorization,
                collectUrl,
                _clientResponseList
            )
        }
    }


    private fun makeUserAgent(): String {
        return "$clientName/$clientVersion $libraryName/$libraryVersion"
    }

    private fun getUrlSchemeAndHost(urlString: String?): String? {
        return try {
            val url = URL(urlString)
            "${url.protocol}://${url.host}"
        } catch (e: Exception) {
            null
        }
    }


    private fun getVideoTestData() {
        // Calculate the median bitrate
        val medianBitrate = run {
            // Stored rates are the rates each download asked for, because the copy is taken before
            // rate is replaced. With 15 entries the odd branch picks index 7.
            val sortedClientResponses = _clientResponseList.sortedBy { it.rate }

            // If the size of sortedClientResponses is even
            if (sortedClientResponses.size % 2 == 0) {
                val middle1 = sortedClientResponses[sortedClientResponses.size / 2 - 1].rate
                val middle2 = sortedClientResponses[sortedClientResponses.size / 2].rate
                ((middle1!! + middle2!!) / 2)

            } else { // If the size of sortedClientResponses is odd
                sortedClientResponses[sortedClientResponses.size / 2].rate
            }
        }

        // Check if the median bitrate is null
        if (medianBitrate == null) {
            _isDashTestError.postValue("Error")
            return // Return early if the median bitrate is null
        }


        // Rounds to 2 places whatever duration Timer.stop returns.
        _totalRuntime.value = _timer.stop().roundTo(2)

        _playoutDelay.value = runBlocking {
            calculateMinPlayoutDelay()
        }
        // Dividing kbit/s by 1000 gives Mbit/s, so 3500 is shown as 3.5.
        _medianBitrate.value = (medianBitrate / 1000f).roundTo(2)
        _minimumResolution.value = minimumBitrateForVideo(medianBitrate)
        _isTestCompleted.value = true

    }

    /**
     * Folds (d_min, B, L) over the records: L sums the elapsed times, and B starts at the first
     * non-zero L and then grows by elapsedTarget per step. For elapsed times 2.5, 1.5 and 3.0 with
     * a target of 2, L goes 2.5, 4.0, 7.0 and B goes 2.5, 4.5, 6.5, so the result is max(0, 0,
     * -0.5, 0.5) = 0.5. It starts from 0.0, so it is never negative.
     */
    private fun calculateMinPlayoutDelay(): Float {
        val (d_min, _, _) = listOf(_clientResponseList)
            .flatten()
            .fold(Triple(0.0, 0.0, 0.0)) { acc, response ->
                val D_t = response.elapsed ?: 0.0
                val sum = acc.third + D_t // L_t
                // The first non-zero step starts from the elapsed sum, later steps add the target
                val accumulated_bitrate = if (acc.second == 0.0) {
                    acc.second + sum
                } else {
                    acc.second + (response.elapsedTarget?.toDouble() ?: 0.0)
                }
                val difference = sum - accumulated_bitrate // L_t - B_t
                val d_min = maxOf(acc.first, difference) // d_min
                Triple(d_min, accumulated_bitrate, sum)
            }
        return d_min.toFloat().roundTo(2)
    }


    /**
     * Thresholds are in kbit/s with exclusive upper bounds: 3500 maps to "720p", and exactly 2500
     * also maps to "720p".
     */
    private fun minimumBitrateForVideo(bitrate: Long): String {
        return when {
            bitrate < 600 -> "240p"
            bitrate < 1000 -> "360p"
            bitrate < 2500 -> "480p"
            bitrate < 5000 -> "720p"
            bitrate < 8000 -> "1080p"
            bitrate < 16000 -> "1440p"
            else -> "2160p"
        }
    }

    /**
     * A null response clears all three values to null rather than leaving them unset.
     */
    private fun getLocation() {
        viewModelScope.launch {
            val deviceId = context.getUUID()
            val response = homeRepository.fetchLocation(deviceId).value

            _ipAddress.value = response?.ipAddress
            _provider.value = response?.provider
            _pincode.value = response?.pincode
        }

    }

    private fun sendVideoTestStartData() {

        viewModelScope.launch {
            val deviceId = context.getUUID()

            // Stores the id that sendRawData later attaches to the raw JSON.
            _videoTestId.value = dashRepository.sendVideoTestStartData(deviceId).value
        }

    }

    /**
     * The only public sender here; it forwards the caller's possibly null id and error with the
     * flag set to true.
     */
    fun sendVideoTestErrorData(videoTestId: Long?, error: String?) {
        viewModelScope.launch {
            val deviceId = context.getUUID()

            homeRepository.sendTestErrorData(videoTestId, error, deviceId, true)
        }

    }

    private fun sendRawData() {
        viewModelScope.launch {
            val deviceId = context.getUUID()
            val gson = Gson()
            // Serializes every ClientResponse field that Gson can reflect, including nulls that
            // Gson's default settings skip.
            val jsonString = gson.toJson(_clientResponseList)

            homeRepository.sendTestRawData(_videoTestId.value, jsonString, deviceId, true)

        }
    }

    private fun getCurrentNetwork() {
        viewModelScope.launch {
            val networkType = NetworkType.getNetworkType(context).value
            // Uses postValue, so observers see the change on a later main-thread dispatch, not
            // synchronously.
            _networkType.postValue(networkType)
        }
    }


}

private const val TAG = "DashViewModel"
