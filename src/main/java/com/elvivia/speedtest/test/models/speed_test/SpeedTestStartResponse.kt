/*
 * Gson model of the reply to the speed-test start call; NetworkTestRepository reads only
 * data.speedTestId from it.
 */
package com.elvivia.speedtest.test.models.speed_test

import com.google.gson.annotations.SerializedName
import com.elvivia.speedtest.history.models.speed_test.Data

/**
 * Every property has a default, so Kotlin makes a no-arg constructor, and data starts as an empty
 * Data() rather than null.
 */
data class SpeedTestStartResponse (

  @SerializedName("data"       ) var data       : Data?       = Data(),
  @SerializedName("success"    ) var success    : Boolean?    = null,
  @SerializedName("message"    ) var message    : String?     = null,
  @SerializedName("messageKey" ) var messageKey : String?     = null,
  @SerializedName("exception"  ) var exception  : String?     = null,
  @SerializedName("errors"     ) var errors     : String?     = null

)
