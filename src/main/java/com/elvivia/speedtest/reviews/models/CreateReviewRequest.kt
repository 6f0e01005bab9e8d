/*
 * Describes the JSON body of a review submission as a Kotlin data class, with Gson mapping each
 * property to the key named in its @SerializedName annotation. Callers build an instance, fill in
 * whichever properties they have, and pass it on as a BaseNetworkRequest subtype; the class holds
 * no logic of its own.
 */
package com.elvivia.speedtest.reviews.models

import com.google.gson.annotations.SerializedName
import com.elvivia.speedtest.network.BaseNetworkRequest

/**
 * Every property is a var with a default, so the no-argument constructor works and fields can be
 * set one at a time after creation. Every property is nullable and starts as null except
 * enableOptIn, which starts as true and stays true unless a caller sets it to false. As a data
 * class, its equality and copy() cover all of these properties.
 */
data class CreateReviewRequest(
    @SerializedName("city")
    var city: String? = null,
    @SerializedName("citySlug")
    var citySlug: String? = null,
    @SerializedName("comment")
    var comment: String? = null,
    @SerializedName("country")
    var country: String? = null,
    @SerializedName("detectedCity")
    var detectedCity: String? = null,
    @SerializedName("detectedProvider")
    var detectedProvider: String? = null,
    @SerializedName("detectedState")
    var detectedState: String? = null,
    @SerializedName("detectedZipCode")
    var detectedZipCode: String? = null,
    @SerializedName("domain")
    var domain: String? = null,
    @SerializedName("email")
    var email: String? = null,
    @SerializedName("enableOptIn")
    var enableOptIn: Boolean = true,
    @SerializedName("firstName")    var firstName: String? = null,    @SerializedName("lastName")    var lastName: String? = null,
    @SerializedName("overallRating")
    var overallRating: Int? = null,
    @SerializedName("providerName")
    var providerName: String? = null,
    @SerializedName("providerSlug")
    var providerSlug: String? = null,
    @SerializedName("providerType")
    var providerType: String? = null,
    @SerializedName("reviewSubRatings")
    var reviewSubRatings: List<SubRating>? = null,
    @SerializedName("source")
    var source: String? = null,
    @SerializedName("state")
    var state: String? = null,
    @SerializedName("stateSlug")
    var stateSlug: String? = null,
    @SerializedName("streetAddress")
    var streetAddress: String? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("zipCode")
    var zipCode: String? = null,
    @SerializedName("guid")
    var guid: String? = null

) : BaseNetworkRequest()
