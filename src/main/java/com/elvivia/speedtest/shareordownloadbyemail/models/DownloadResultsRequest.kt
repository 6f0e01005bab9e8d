/*
 * Request body for sending chosen results by email, with Gson writing each field under its
 * @SerializedName key. As the sample below shows, speed tests go as objects holding an id, while
 * video tests go as bare numeric ids.
 */
package com.elvivia.speedtest.shareordownloadbyemail.models

import com.google.gson.annotations.SerializedName
import com.elvivia.speedtest.history.models.speed_test.SpeedTestIdOnlyModel
import com.elvivia.speedtest.network.BaseNetworkRequest

data class DownloadResultsRequest(
    @SerializedName("userEmail") var fromEmail: String? = null,
    @SerializedName("guid") var guid: String? = null,
    @SerializedName("speedtest") var speedTests: List<SpeedTestIdOnlyModel?>? = null,
    @SerializedName("videotest") var videoTests: List<Long?>? = null,
    @SerializedName("zipCode") var zipCode: String? = null
): BaseNetworkRequest()

/*speedtest: [
    {
        id: speedid1
    },{
        id: speedid4
    },..
]

videotest: [
    videoid2,
    videoid3,
    ...
]*/
