/*
 * Maps a JSON reply through Gson key names, exposing the "data" object as inviteData. Every field
 * is nullable, so absent keys leave it null.
 */
package com.elvivia.speedtest.invite.models

import com.google.gson.annotations.SerializedName

data class InviteResponse (
    @SerializedName("data"       ) val inviteData : Data?   = null,
    @SerializedName("errors"     ) val errors     : Any?    = null,
    @SerializedName("exception"  ) val exception  : Any?    = null,
    @SerializedName("message"    ) val message    : String? = null,
    @SerializedName("messageKey" ) val messageKey : Any?    = null,
    @SerializedName("success"    ) val success    : Boolean? = null
)
