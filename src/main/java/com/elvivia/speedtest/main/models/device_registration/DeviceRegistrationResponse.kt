/*
 * Gson target for the registration reply: status, message fields and a nested Data payload.
 */
package com.elvivia.speedtest.main.models.device_registration

import com.google.gson.annotations.SerializedName

data class DeviceRegistrationResponse (

	@SerializedName("data") var data : Data? = Data(),
	@SerializedName("success") var success : Boolean? = null,
	@SerializedName("message") var message : String? = null,
	@SerializedName("messageKey") var messageKey : String? = null,
	@SerializedName("exception") var exception : String? = null,
	@SerializedName("errors") var errors : String? = null

)
