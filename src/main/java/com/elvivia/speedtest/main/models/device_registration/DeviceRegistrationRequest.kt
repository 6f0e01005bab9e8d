/*
 * Carries a device's model, OS, app version, brand and guid as Gson-keyed fields; all five are
 * non-null, so callers must supply each one.
 */
package com.elvivia.speedtest.main.models.device_registration

import com.google.gson.annotations.SerializedName
import com.elvivia.speedtest.network.BaseNetworkRequest

data class DeviceRegistrationRequest(
    @SerializedName("model") var model: String,
    @SerializedName("osVersion") var osVersion: String,
    @SerializedName("guid") var guid: String,
    @SerializedName("appVersion") var appVersion: String,
    @SerializedName("brand") var brand: String
) : BaseNetworkRequest()
