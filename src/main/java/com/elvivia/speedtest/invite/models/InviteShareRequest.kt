/*
 * Holds a share id, a channel and a guid under Gson key names, as a subtype of BaseNetworkRequest.
 */
package com.elvivia.speedtest.invite.models

import com.google.gson.annotations.SerializedName
import com.elvivia.speedtest.network.BaseNetworkRequest

 data class InviteShareRequest(
     @SerializedName("shareId")
     var shareId: String,
     @SerializedName("channel")
     var channel: String,
     @SerializedName("guid")
     var guid: String
 ): BaseNetworkRequest()
