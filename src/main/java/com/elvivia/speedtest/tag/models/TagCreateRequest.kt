/*
 * Holds a tag's name, type and guid as a network request, each field nullable and serialized under
 * its annotated JSON key.
 */
package com.elvivia.speedtest.tag.models

import com.google.gson.annotations.SerializedName
import com.elvivia.speedtest.network.BaseNetworkRequest

data class TagCreateRequest(
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("type")
    var type: Int? = null,
    @SerializedName("guid")
    var guid: String? = null

):BaseNetworkRequest()
