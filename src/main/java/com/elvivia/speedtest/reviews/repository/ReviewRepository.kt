/*
 * Declares the data source the reviews feature uses for providers, reviews, ratings, zip-code
 * lookup, configuration and review submission. Each operation is a suspend function returning a
 * MutableLiveData, and most take a nullable guid passed alongside the other arguments.
 */
package com.elvivia.speedtest.reviews.repository

import androidx.lifecycle.MutableLiveData
import com.elvivia.speedtest.reviews.models.Configuration
import com.elvivia.speedtest.reviews.models.CreateReviewRequest
import com.elvivia.speedtest.reviews.models.Provider
import com.elvivia.speedtest.reviews.models.ProviderRating
import com.elvivia.speedtest.reviews.models.Review
import com.elvivia.speedtest.reviews.models.ReviewListResponse
import com.elvivia.speedtest.reviews.models.ZipCodeData

interface ReviewRepository {
    suspend fun fetchProviders(guid: String?): MutableLiveData<List<Provider>>

    /**
     * The paging values and orderBy are plain Ints passed through without any range or default
     * defined at this level.
     */
    suspend fun fetchReviews(
        pageNumber: Int,
        pageSize: Int,
        providerSlug: String?,
        providerType: String?,
        orderBy: Int,
        guid: String?
    ): MutableLiveData<List<Review>>

    /**
     * The Boolean reports whether submission succeeded. Implementations may return it unset rather
     * than false.
     */
    suspend fun createReview(createReviewRequest: CreateReviewRequest?): MutableLiveData<Boolean>

    suspend fun fetchAverageRating(
        providerType: String?,
        providerSlug: String?,
        guid: String?
    ): MutableLiveData<ProviderRating>

    suspend fun fetchZipCodeLocation(zipCode: String?, guid: String?): MutableLiveData<ZipCodeData>

    suspend fun fetchReviewConfiguration(guid: String?): MutableLiveData<Configuration>

    suspend fun fetchYourReviews(email: String?, providerSlug: String?, guid: String?): MutableLiveData<ReviewListResponse>

    suspend fun fetchProviderDetails(provider: String?, guid: String?): MutableLiveData<Provider>
}
