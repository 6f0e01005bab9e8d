package com.elvivia.speedtest.util.managers

import android.content.Context
import android.os.RemoteException
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerClient.InstallReferrerResponse
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails

object InstallReferrerManager {

    /** Listener interface to handle the result of fetching the referrer */
    interface ReferrerListener {
        fun onReferrerReceived(referrer: String)
        fun onReferrerFailed()
    }

    /** Fetches the referrer from Google Play and sends the result via the callback */
    fun fetchReferrer(context: Context, referrerListener: ReferrerListener) {
        // A new client is built for every fetch, and the result arrives asynchronously through the
        // listener.
        val referrerClient: InstallReferrerClient = InstallReferrerClient.newBuilder(context).build()

        referrerClient.startConnection(object : InstallReferrerStateListener {

            override fun onInstallReferrerSetupFinished(responseCode: Int) {
                if (responseCode == InstallReferrerResponse.OK) {
                    try {
                        val response: ReferrerDetails = referrerClient.installReferrer
                        referrerListener.onReferrerReceived(response.installReferrer)
                    } catch (e: RemoteException) {
                        referrerListener.onReferrerFailed()
                    }
                } else {
                    referrerListener.onReferrerFailed()
                }
                // The connection is closed after a setup result, and on the disconnect path below.
                referrerClient.endConnection() // Always end the connection after done
            }

            override fun onInstallReferrerServiceDisconnected() {
                // A disconnect is reported as a failure as well, so the listener may hear
                // onReferrerFailed after a successful result.
                referrerListener.onReferrerFailed()
                referrerClient.endConnection()
            }
        })
    }
}
