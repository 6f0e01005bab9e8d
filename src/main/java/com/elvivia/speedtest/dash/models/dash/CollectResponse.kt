/*
 * Extending ArrayList lets Gson read a top-level JSON array straight into this type, one item per
 * element with iteration, ticks and timestamp.
 */
package com.elvivia.speedtest.dash.models.dash

import com.google.gson.annotations.SerializedName

class CollectResponse : ArrayList<CollectResponse.CollectResponseItem>(){
    data class CollectResponseItem(
        @SerializedName("iteration")
        val iteration: Int,
        @SerializedName("ticks")
        val ticks: Double,
        @SerializedName("timestamp")
        val timestamp: Int
    )
}
