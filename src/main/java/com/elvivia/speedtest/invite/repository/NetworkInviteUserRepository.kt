/*
 * Implements the invite repository over ApiService, logging any caught Exception instead of
 * passing it to callers.
 */
package com.elvivia.speedtest.invite.repository

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.elvivia.speedtest.invite.models.Data
import com.elvivia.speedtest.invite.models.InviteShareRequest
import com.elvivia.speedtest.network.ApiService

class NetworkInviteUserRepository(private val apiService: ApiService) : InviteUserRepository {
    override suspend fun fetchInviteUserContent(uuid: String): MutableLiveData<Data> {
        // Each call makes a new LiveData, which stays unset if the response fails or an exception
        // occurs.
        var inviteData = MutableLiveData<Data>()
        try {
            val response = apiService.fetchInviteData(uuid)
            if (response.isSuccessful) {
                val inviteResponse = response.body()
                // A null body or a null inviteData sets the value to null, unlike the error path,
                // which sets nothing.
                inviteData.value = inviteResponse?.inviteData
            }
        } catch (ex: Exception) {
            ex.localizedMessage?.let { Log.e("Error", it) }
        }
        return inviteData
    }

    override suspend fun sendInviteShareData(shareId: String, channel: String, guid: String) {
        try {
            var inviteShareRequest = InviteShareRequest(shareId, channel, guid)
            apiService.sendInviteShareData(inviteShareRequest)
        } catch (ex: Exception) {
            // An exception with no localized message is dropped without logging.
            ex.localizedMessage?.let { Log.e("Error", it) }
        }
    }
}
