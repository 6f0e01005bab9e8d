/*
 * Holds main-screen state as LiveData: the speed test running and stop flags, the permission flag,
 * network availability and change flags, and the device vid. Construction starts analytics with
 * the device UUID, sets the flags to false and registers a default-network callback that posts
 * availability and link changes. onCleared unregisters that callback. registerDevice and
 * fetchProfile run in viewModelScope and copy the current value of the repository's returned
 * LiveData. fetchProfile also writes the verified email, or an empty string, to shared
 * preferences. Instances come from the companion factory, which takes the repository from the
 * application's container.
 */
package com.elvivia.speedtest.main.viewmodel

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.LinkProperties
import android.net.Network
import android.net.NetworkCapabilities
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.elvivia.speedtest.SpeedTestApplication
import com.elvivia.speedtest.main.repository.MainActivityRepository
import com.elvivia.speedtest.util.AppAnalytics
import com.elvivia.speedtest.util.SharedPrefHelper
import com.elvivia.speedtest.util.getSharedPref
import com.elvivia.speedtest.util.getUUID
import com.elvivia.speedtest.util.isNetworkAvailable
import com.elvivia.speedtest.util.logDebug
import kotlinx.coroutines.launch

private const val TAG = "MainActivityViewModel"

/**
 * Suppresses lint's permission check for the ConnectivityManager calls in checkForNetwork.
 */
@SuppressLint("MissingPermission")
class MainActivityViewModel(application: Application, private val repository: MainActivityRepository) : AndroidViewModel(application) {
    private val _isSpeedTestInProgress = MutableLiveData<Boolean>()
    private val _isSpeedTestNeedsToBeStopped = MutableLiveData<Boolean>()
    /**
     * Internal, so code in the same module can set this directly as well as the network callback.
     */
    internal val _isNetworkAvailable = MutableLiveData<Boolean>()
    /**
     * Stays true after a link change until resetNetworkChangedStatus clears it.
     */
    internal val _isNetworkChanged = MutableLiveData<Boolean>()
    private val _isPermissionGranted = MutableLiveData<Boolean>()
    private val _vid = MutableLiveData<String>()
    /**
     * Written by fetchProfile and read back there to decide what goes into shared preferences.
     */
    private val _verifiedEmail = MutableLiveData<String>()

    val isSpeedTestInProgress: LiveData<Boolean>
        get() = _isSpeedTestInProgress
    val isSpeedTestNeedsToBeStopped: LiveData<Boolean>
        get() = _isSpeedTestNeedsToBeStopped
    val isNetworkAvailable: LiveData<Boolean>
        get() = _isNetworkAvailable
    val isNetworkChanged: LiveData<Boolean>
        get() = _isNetworkChanged
    val isPermissionGranted: LiveData<Boolean>
        get() = _isPermissionGranted
    val vid: LiveData<String>
        get() = _vid

    /**
     * Application context, so the registered callback and service lookups keep no reference to an
     * activity.
     */
    private val context = application.applicationContext
    /**
     * Kept so that onCleared can unregister the same instance that was registered.
     */
    private var networkCallback: ConnectivityManager.NetworkCallback? = null

    /**
     * Uses setValue, so construction must happen on the main thread; checkForNetwork gives the
     * availability flag its first value.
     */
    init {
        initializeAppAnalytics()
        _isSpeedTestInProgress.value = false
        _isSpeedTestNeedsToBeStopped.value = false
        _isPermissionGranted.value = false
        checkForNetwork()
    }

    private fun initializeAppAnalytics() {
        AppAnalytics.initializeFirebase(context.getUUID())
    }

    fun updateSpeedTestStatus(isSpeedTestInProgress: Boolean) {
        _isSpeedTestInProgress.value = isSpeedTestInProgress
    }

    fun stopSpeedTest(isSpeedTestNeedsToBeStopped: Boolean) {
        _isSpeedTestNeedsToBeStopped.value = isSpeedTestNeedsToBeStopped
    }

    fun resetNetworkChangedStatus() {
        _isNetworkChanged.value = false
    }

    fun updatePermissionGrantedStatus() {
        _isPermissionGranted.value = true
    }

    /**
     * The callback is unregistered when this view model is cleared.
     */
    private fun checkForNetwork() {
        // Seeds availability at once, because the callback only reports later.
        _isNetworkAvailable.value = context?.isNetworkAvailable()
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // The callback runs off the main thread, hence postValue in every override; also stores
        // the callback in networkCallback.
        connectivityManager.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                logDebug(TAG, "onAvailable: $network")
                val capabilities = connectivityManager.getNetworkCapabilities(network)
                val hasInternetCapability =
                    capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                logDebug(TAG, "onAvailable: $network, $hasInternetCapability")
                // A null capabilities result or a network without the internet capability leaves
                // the flag unchanged rather than setting it to false.
                if (hasInternetCapability == true) {
                    _isNetworkAvailable.postValue(true)
                }
            }

            override fun onLost(network: Network) {
                logDebug(TAG, "onLost: $network")
                // Every loss posts false, even when another network takes over; a later
                // onAvailable sets it back to true.
                _isNetworkAvailable.postValue(false)
            }

            override fun onLinkPropertiesChanged(
                network: Network,
                linkProperties: LinkProperties
            ) {
                super.onLinkPropertiesChanged(network, linkProperties)
                // Any link change on the current network, such as a new address or DNS servers,
                // raises the flag.
                _isNetworkChanged.postValue(true)
                logDebug(TAG, "onNetworkChanged: Link")
            }
        }.also { networkCallback = it })
    }

    override fun onCleared() {
        super.onCleared()
        // Null only if registration never ran.
        networkCallback?.let {
            (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).unregisterNetworkCallback(it)
        }
    }

    /**
     * viewModelScope runs on the main dispatcher, so setting value directly is allowed; _vid gets
     * the vid, or null on failure.
     */
    fun registerDevice() {
        viewModelScope.launch {
            val uuid = context.getUUID()
            _vid.value = repository.registerDevice(uuid).value
        }
    }

    fun fetchProfile(){
        viewModelScope.launch {
            val uuid = context.getUUID()
            _verifiedEmail.value = repository.fetchProfile(uuid).value
            // A non-empty verified email is stored; null or empty overwrites any stored email with
            // an empty string, so a failed fetch or an unverified profile clears it.
            if (!_verifiedEmail.value.isNullOrEmpty()){
                SharedPrefHelper.setUserEmail(context.getSharedPref,_verifiedEmail.value!!)
            }else {
                SharedPrefHelper.setUserEmail(context.getSharedPref,"")
            }
        }
    }

    companion object {
        val factory: ViewModelProvider.Factory = viewModelFactory {
            initializer {
                // The application from the creation extras must be a SpeedTestApplication, or the
                // cast throws.
                val application = (this[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY] as SpeedTestApplication)
                val repository = application.container.mainActivityRepository
                MainActivityViewModel(application, repository)
            }
        }
    }
}
