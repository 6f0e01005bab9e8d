/*
 * Declares the suspend calls behind the dash speed test: locating a server, negotiating,
 * downloading, posting collected client results and starting a video test, each handing back its
 * outcome in a MutableLiveData.
 */
package com.elvivia.speedtest.dash.repository

import androidx.lifecycle.MutableLiveData
import com.elvivia.speedtest.dash.models.dash.ClientResponse
import com.elvivia.speedtest.dash.models.dash.CollectResponse
import com.elvivia.speedtest.dash.models.dash.LocateResponse
import com.elvivia.speedtest.dash.models.dash.NegotiateResponse

interface DashRepository {
    suspend fun fetchDashServer(userAgent: String): MutableLiveData<LocateResponse.Result>

    /**
     * token may be null; the Long returned is the size of the downloaded body.
     */
    suspend fun fetchDownloadResponse(
        userAgent: String,
        token: String?,
        url: String
    ): MutableLiveData<Long>

    suspend fun sendCollectData(
        userAgent: String,
        token: String?,
        url: String,
        clientResponseList: List<ClientResponse>?
    ): MutableLiveData<CollectResponse>

    suspend fun sendNegotiateRequest(
        userAgent: String,
        url: String,
        defaultRates: String
    ): MutableLiveData<NegotiateResponse>

    suspend fun sendVideoTestStartData(guid: String): MutableLiveData<Long>
}
