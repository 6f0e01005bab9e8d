/*
 * Classifies the device's current connection as Wi-Fi, a cellular generation, or unknown.
 * getNetworkType checks the active network's capabilities on an IO thread and posts Wifi or
 * UNKNOWN directly. Otherwise it picks a handler by SDK level, and each handler posts a single
 * value into the LiveData it was given. The API 30 and 31+ handlers register a one-shot
 * display-info listener on their own single-thread executor and suspend on a CompletableDeferred
 * until it fires. The legacy handler reads the data network type synchronously, and
 * getBasicNetworkType maps the raw radio codes on every path.
 */
package com.elvivia.speedtest.util

import android.Manifest
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.telephony.PhoneStateListener
import android.telephony.TelephonyCallback
import android.telephony.TelephonyDisplayInfo
import android.telephony.TelephonyManager
import android.telephony.TelephonyManager.NETWORK_TYPE_1xRTT
import android.telephony.TelephonyManager.NETWORK_TYPE_CDMA
import android.telephony.TelephonyManager.NETWORK_TYPE_EDGE
import android.telephony.TelephonyManager.NETWORK_TYPE_EHRPD
import android.telephony.TelephonyManager.NETWORK_TYPE_EVDO_0
import android.telephony.TelephonyManager.NETWORK_TYPE_EVDO_A
import android.telephony.TelephonyManager.NETWORK_TYPE_EVDO_B
import android.telephony.TelephonyManager.NETWORK_TYPE_GPRS
import android.telephony.TelephonyManager.NETWORK_TYPE_GSM
import android.telephony.TelephonyManager.NETWORK_TYPE_HSDPA
import android.telephony.TelephonyManager.NETWORK_TYPE_HSPA
import android.telephony.TelephonyManager.NETWORK_TYPE_HSPAP
import android.telephony.TelephonyManager.NETWORK_TYPE_HSUPA
import android.telephony.TelephonyManager.NETWORK_TYPE_IDEN
import android.telephony.TelephonyManager.NETWORK_TYPE_IWLAN
import android.telephony.TelephonyManager.NETWORK_TYPE_LTE
import android.telephony.TelephonyManager.NETWORK_TYPE_NR
import android.telephony.TelephonyManager.NETWORK_TYPE_TD_SCDMA
import android.telephony.TelephonyManager.NETWORK_TYPE_UMTS
import androidx.annotation.RequiresApi
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import java.util.concurrent.Executors
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

object NetworkType {

    /**
     * value is the display label, so UNKNOWN is shown as "NA" rather than its enum name.
     */
    enum class Networks(val value: String) {
        TWO_G("2G"),
        THREE_G("3G"),
        FOUR_G("4G"),
        FIVE_G("5G"),
        WIFI("Wifi"),
        UNKNOWN("NA"),
    }

    @Suppress("DEPRECATION")
    suspend fun getNetworkType(context: Context): MutableLiveData<Networks> = withContext(Dispatchers.IO) {
        // Values are delivered with postValue because this runs on an IO thread. The function
        // returns once the value has reached the LiveData, so callers can read it at once.
        val networkTypeLiveData = MutableLiveData<Networks>()
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null active network means there is no default network, so UNKNOWN is posted without
        // querying telephony or checking any permission.
        val activeNetwork = connectivityManager.activeNetwork
        if (activeNetwork == null) {
            networkTypeLiveData.postValue(Networks.UNKNOWN)
            return@withContext networkTypeLiveData
        }

        // Capabilities can be null even when a network was returned, and that case is treated the
        // same as having no network.
        val actNw = connectivityManager.getNetworkCapabilities(activeNetwork)
        if (actNw == null) {
            networkTypeLiveData.postValue(Networks.UNKNOWN)
            return@withContext networkTypeLiveData
        }

        // Wi-Fi is checked before any telephony call, so a device on Wi-Fi gets WIFI regardless of
        // its cellular state and needs no phone-state permission.
        if (actNw.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            networkTypeLiveData.postValue(Networks.WIFI)
            return@withContext networkTypeLiveData
        }

        when {
            // API 31+ uses TelephonyCallback, and API 30 uses the deprecated PhoneStateListener
            // with an executor. Below 30 there is no TelephonyDisplayInfo, so only the raw type is
            // available. Both display-info handlers suspend until their first callback, so this
            // when finishes only after a value has been posted.
            Build.VERSION.SDK_INT >= 31 -> handleSdk31AndAbove(context, networkTypeLiveData)

            Build.VERSION.SDK_INT == 30 -> handleSdk30(context, networkTypeLiveData)

            else -> handleLegacy(context, actNw, networkTypeLiveData)
        }

        return@withContext networkTypeLiveData
    }.also { it.asFlow().first() }

    /**
     * Registers a DisplayInfoListener and suspends until the first display-info event arrives.
     * That event is classified by detectNetworkType, and then the callback unregisters itself and
     * shuts the executor down before completing the deferred, so only the first event is used.
     */
    @RequiresApi(31)
    internal suspend fun handleSdk31AndAbove(context: Context, networkTypeLiveData: MutableLiveData<Networks>) {
        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // A fresh executor per call delivers the callback off the main thread. Calling shutdown
        // from inside the running callback still lets that callback finish.
        val executor = Executors.newSingleThreadExecutor()
        val deferred = CompletableDeferred<Networks>()

        val callback = object : TelephonyCallback(), TelephonyCallback.DisplayInfoListener {
            override fun onDisplayInfoChanged(telephonyDisplayInfo: TelephonyDisplayInfo) {
                val networks = detectNetworkType(telephonyDisplayInfo)
                telephonyManager.unregisterTelephonyCallback(this)
                executor.shutdown()
                deferred.complete(networks)
            }
        }
        telephonyManager.registerTelephonyCallback(executor, callback)
        // Suspends this IO coroutine, not a thread, until the callback completes the deferred; the
        // value is then posted from here.
        val result = deferred.await()
        networkTypeLiveData.postValue(result)
    }

    /**
     * Same one-shot pattern as the API 31+ handler, but through listen with
     * LISTEN_DISPLAY_INFO_CHANGED. Without READ_PHONE_STATE it posts UNKNOWN and registers
     * nothing.
     */
    @RequiresApi(30)
    @Suppress("DEPRECATION")
    internal suspend fun handleSdk30(context: Context, networkTypeLiveData: MutableLiveData<Networks>) {
        if (!context.hasPermissions(Manifest.permission.READ_PHONE_STATE)) {
            networkTypeLiveData.postValue(Networks.UNKNOWN)
            return
        }

        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        val executor = Executors.newSingleThreadExecutor()
        val deferred = CompletableDeferred<Networks>()

        val listener = object : PhoneStateListener(executor) {
            override fun onDisplayInfoChanged(telephonyDisplayInfo: TelephonyDisplayInfo) {
                val networks = detectNetworkType(telephonyDisplayInfo)
                // LISTEN_NONE stops all events for this listener, which makes the listener
                // one-shot.
                telephonyManager.listen(this, PhoneStateListener.LISTEN_NONE)
                executor.shutdown()
                deferred.complete(networks)
            }
        }
        telephonyManager.listen(listener, PhoneStateListener.LISTEN_DISPLAY_INFO_CHANGED)
        val result = deferred.await()
        networkTypeLiveData.postValue(result)
    }

    /**
     * Without display info, only a cellular transport is classified, using the raw
     * dataNetworkType. A transport that is neither Wi-Fi nor cellular, such as Ethernet, ends up
     * UNKNOWN.
     */
    @Suppress("DEPRECATION")
    internal fun handleLegacy(
        context: Context,
        actNw: NetworkCapabilities,
        networkTypeLiveData: MutableLiveData<Networks>
    ) {
        if (!context.hasPermissions(Manifest.permission.READ_PHONE_STATE)) {
            networkTypeLiveData.postValue(Networks.UNKNOWN)
            return
        }

        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        if (actNw.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            val networkType = telephonyManager.dataNetworkType
            networkTypeLiveData.postValue(getBasicNetworkType(networkType))
            return
        }
        networkTypeLiveData.postValue(Networks.UNKNOWN)
    }

    /**
     * The override takes precedence over the base type. For example, a base type of LTE (FOUR_G)
     * with override NR_NSA gives FIVE_G, and override LTE_CA gives FOUR_G. Any other override,
     * including none, falls back to the base mapping. A null argument makes both values null, so
     * the result is UNKNOWN.
     */
    @RequiresApi(30)
    fun detectNetworkType(telephony: TelephonyDisplayInfo?): Networks {
        val networkType = getBasicNetworkType(telephony?.networkType)
        val override = telephony?.overrideNetworkType

        return when (override) {
            TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_LTE_ADVANCED_PRO,
            TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA,
            TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_ADVANCED -> Networks.FIVE_G

            TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_LTE_CA -> Networks.FOUR_G
            else -> networkType
        }
    }

    /**
     * Takes a nullable code so detectNetworkType can pass a missing value straight through. Null
     * and any code not listed map to UNKNOWN, and IWLAN is counted as 4G alongside LTE.
     */
    private fun getBasicNetworkType(networkTypeCode: Int?): Networks {
        return when (networkTypeCode) {
            NETWORK_TYPE_LTE,
            NETWORK_TYPE_IWLAN,
            // LTE carrier aggregation; the framework constant for it is hidden
            19 -> Networks.FOUR_G

            NETWORK_TYPE_UMTS,
            NETWORK_TYPE_EVDO_0,
            NETWORK_TYPE_EVDO_A,
            NETWORK_TYPE_HSDPA,
            NETWORK_TYPE_HSUPA,
            NETWORK_TYPE_HSPA,
            NETWORK_TYPE_EVDO_B,
            NETWORK_TYPE_EHRPD,
            NETWORK_TYPE_HSPAP,
            NETWORK_TYPE_TD_SCDMA -> Networks.THREE_G

            NETWORK_TYPE_GPRS,
            NETWORK_TYPE_EDGE,
            NETWORK_TYPE_CDMA,
            NETWORK_TYPE_1xRTT,
            NETWORK_TYPE_IDEN,
            NETWORK_TYPE_GSM -> Networks.TWO_G

            NETWORK_TYPE_NR -> Networks.FIVE_G
            else -> Networks.UNKNOWN
        }
    }
}
