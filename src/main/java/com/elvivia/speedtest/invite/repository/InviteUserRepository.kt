/*
 * Declares how invite content is fetched by uuid into LiveData and how an invite share is
 * reported.
 */
package com.elvivia.speedtest.invite.repository

import androidx.lifecycle.MutableLiveData
import com.elvivia.speedtest.invite.models.Data

interface InviteUserRepository {
    suspend fun fetchInviteUserContent(uuid: String): MutableLiveData<Data>
    suspend fun sendInviteShareData(shareId: String, channel: String, guid: String)
}
