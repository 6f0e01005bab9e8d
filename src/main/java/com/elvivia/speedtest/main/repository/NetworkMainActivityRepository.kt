/*
 * Calls ApiService and reduces each response to one string placed in a new MutableLiveData, which
 * is returned once the suspend call has finished. Exceptions are caught and logged, and the caller
 * then gets a LiveData with no value set, so callers reading value see null for a failure, an
 * unsuccessful response or a missing field alike.
 */
package com.elvivia.speedtest.main.repository

import android.os.Build
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.elvivia.speedtest.BuildConfig
import com.elvivia.speedtest.main.models.device_registration.DeviceRegistrationRequest
import com.elvivia.speedtest.network.ApiService

class NetworkMainActivityRepository(private val apiService: ApiService) : MainActivityRepository {

    /**
     * Builds the request from the device's manufacturer, model and OS release, the given uuid and
     * the app's version name, then keeps only the vid from the response body.
     */
    override suspend fun registerDevice(uuid: String): MutableLiveData<String> {
        val vid = MutableLiveData<String>()
        try {
            val request = DeviceRegistrationRequest(
                brand = Build.MANUFACTURER,
                model = Build.MODEL,
                osVersion = Build.VERSION.RELEASE,
                guid = uuid,
                appVersion = BuildConfig.VERSION_NAME
            )
            val response = apiService.registerDevice(request)
            if (response.isSuccessful) {
                val responseBody = response.body()
                // Set even when body, data or vid is missing, in which case the stored value is
                // null.
                vid.value = responseBody?.data?.vid
            }
        } catch (e: Exception) {
            // Only exceptions that carry a message are logged, under the tag "Error"; the empty
            // LiveData is still returned.
            e.localizedMessage?.let { Log.e("Error", it) }
        }

        return vid
    }

    override suspend fun fetchProfile(uuid: String): MutableLiveData<String> {
        val data = MutableLiveData<String>()
        try {
            val response = apiService.fetchProfile(uuid)
            if (response.isSuccessful){
                // A null or false isVerified leaves the LiveData unset, so only verified profiles
                // yield an email.
                if (response.body()?.isVerified == true){
                    data.value = response.body()?.email
                }
            }
        }catch (e:Exception){
            e.localizedMessage?.let { Log.e("Error", it) }
        }

        return data
    }

}
