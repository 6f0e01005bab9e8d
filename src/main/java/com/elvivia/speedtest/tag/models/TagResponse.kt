/*
 * Maps a JSON reply carrying a list of Tags plus status and error fields.
 */
package com.elvivia.speedtest.tag.models

import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, a reply without a data key leaves an empty list rather
 * than null.
 */
data class TagResponse(

    @SerializedName("data")
    var data: ArrayList<Tags> = arrayListOf(),

    @SerializedName("success")
    var success: Boolean? = null,

    @SerializedName("message")
    var message: String? = null,

    @SerializedName("messageKey")
    var messageKey: String? = null,

    @SerializedName("exception")
    var exception: String? = null,

    @SerializedName("errors")
    var errors: String? = null

)
