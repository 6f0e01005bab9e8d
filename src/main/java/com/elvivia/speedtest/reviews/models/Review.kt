/*
 * Holds one review record as read from or written to JSON by Gson, with each property tied to its
 * JSON key through an explicit serialized name.
 */
package com.elvivia.speedtest.reviews.models

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor, and a key
 * missing from the JSON keeps its default. Text, number and flag properties default to null, which
 * keeps "absent" apart from false or zero. The two lists default to empty, so reading them needs
 * no null check. isLoading is the only property without a serialized name and the only one that is
 * non-null with a false default. Being a data class, it compares by all these properties, and copy
 * can change one of them while keeping the rest.
 */
data class Review(
    @SerializedName("city") val city: String? = null,
    @SerializedName("citySlug") val citySlug: String? = null,
    @SerializedName("comment") val comment: String? = null,
    @SerializedName("country") val country: String? = null,
    @SerializedName("createdDate") val createdDate: String? = null,
    @SerializedName("detectedCity") val detectedCity: String? = null,
    @SerializedName("detectedProvider") val detectedProvider: String? = null,
    @SerializedName("detectedState") val detectedState: String? = null,
    @SerializedName("detectedZipCode") val detectedZipCode: String? = null,
    @SerializedName("featured") val featured: Boolean? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("enableEmail") val enableEmail: Boolean? = null,
    @SerializedName("firstName") val firstName: String? = null,
    @SerializedName("isEmailVerified") val isEmailVerified: Boolean? = null,
    @SerializedName("isVerified") val isVerified: Boolean? = null,
    @SerializedName("lastName") val lastName: String? = null,
    @SerializedName("overallRating") val overallRating: Int? = null,
    @SerializedName("providerName") val providerName: String? = null,
    @SerializedName("providerSlug") val providerSlug: String? = null,
    @SerializedName("providerType") val providerType: String? = null,
    @SerializedName("providerTypes") val providerTypes: List<ProviderType> = emptyList(),
    @SerializedName("reviewId") val reviewId: String? = null,
    @SerializedName("state") val state: String? = null,
    @SerializedName("stateSlug") val stateSlug: String? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("streetAddress") val streetAddress: String? = null,
    @SerializedName("subRatings") val subRatings: List<SubRating> = emptyList(),
    @SerializedName("title") val title: String? = null,
    @SerializedName("zipCode") val zipCode: String? = null,
    val isLoading: Boolean = false
)
