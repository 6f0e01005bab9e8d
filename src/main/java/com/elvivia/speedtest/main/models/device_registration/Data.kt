/*
 * Holds the three Gson-mapped fields of a registration payload; any absent JSON key leaves null.
 */
package com.elvivia.speedtest.main.models.device_registration

import com.google.gson.annotations.SerializedName

data class Data (

	@SerializedName("deviceId") var deviceId : Int? = null,
	@SerializedName("vid") var vid : String? = null,
	@SerializedName("guid") var guid : String? = null

)
