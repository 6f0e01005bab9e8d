/*
 * Network request carrying a tag's tagId, name and guid, each nullable, defaulting to null and
 * serialized under its annotated key.
 */
package com.elvivia.speedtest.tag.models

import com.google.gson.annotations.SerializedName
import com.elvivia.speedtest.network.BaseNetworkRequest

data class TagUpdateRequest (

    @SerializedName("tagId")
    var tagId: Long? = null,

    @SerializedName("name")
    var name: String? = null,

    @SerializedName("guid")
    var guid: String? = null

):BaseNetworkRequest()
