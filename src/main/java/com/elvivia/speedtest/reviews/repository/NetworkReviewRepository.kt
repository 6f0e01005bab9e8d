/*
 * Wraps each review-related call on ApiService in a suspend function that returns a new
 * MutableLiveData holding the unwrapped result. Every method follows the same path: call the API,
 * check Response.isSuccessful, copy one part of the body into the LiveData, and catch any
 * exception and log it instead of throwing. The LiveData is filled before it is returned, so
 * callers read or observe a value that is already final. No state is shared between calls.
 */
package com.elvivia.speedtest.reviews.repository

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.elvivia.speedtest.network.ApiService
import com.elvivia.speedtest.reviews.models.Configuration
import com.elvivia.speedtest.reviews.models.ConfigurationResponse
import com.elvivia.speedtest.reviews.models.CreateReviewRequest
import com.elvivia.speedtest.reviews.models.CreateReviewResponse
import com.elvivia.speedtest.reviews.models.Provider
import com.elvivia.speedtest.reviews.models.ProviderDetailsResponse
import com.elvivia.speedtest.reviews.models.ProviderRating
import com.elvivia.speedtest.reviews.models.ProviderRatingResponse
import com.elvivia.speedtest.reviews.models.ProvidersResponse
import com.elvivia.speedtest.reviews.models.Review
import com.elvivia.speedtest.reviews.models.ReviewListResponse
import com.elvivia.speedtest.reviews.models.ZipCodeData
import com.elvivia.speedtest.reviews.models.ZipCodeResponse
import retrofit2.Response

/**
 * Implements ReviewRepository over a single ApiService. Apart from that service, it keeps no
 * fields, caches or locks.
 */
class NetworkReviewRepository(private val apiService: ApiService) : ReviewRepository {
    override suspend fun fetchProviders(
        guid: String?
    ): MutableLiveData<List<Provider>> {
        // A new LiveData is created on each call, so two calls never share a holder. An observer
        // attached to an earlier result will not see a later fetch.
        val providersData = MutableLiveData<List<Provider>>()
        try {
            val response: Response<ProvidersResponse> = apiService.fetchReviewProviders(
                guid
            )
            // A non-2xx response leaves the LiveData unset rather than setting it to null. For
            // example, after a 404 no observer is notified, although getValue() still reads null.
            if (response.isSuccessful) {
                // A success with an empty body stores null through the safe call. Unlike the unset
                // case, this does notify observers, with a null value.
                providersData.value = response.body()?.providers
            }
        } catch (e: Exception) {
            // Logs under the tag "Error" only when the exception has a localized message. In
            // either case the exception is not rethrown and an empty LiveData is returned.
            e.localizedMessage?.let { Log.e("Error", it) }
        }
        return providersData
    }

    override suspend fun fetchReviews(
        pageNumber: Int,
        pageSize: Int,
        providerSlug: String?,
        providerType: String?,
        orderBy: Int,
        guid: String?
    ): MutableLiveData<List<Review>> {
        val reviewListData = MutableLiveData<List<Review>>()
        try {
            val response: Response<ReviewListResponse> = apiService.fetchReviewList(
                pageNumber,
                pageSize,
                providerSlug,
                providerType,
                orderBy,
                guid
            )
            if (response.isSuccessful) {
                reviewListData.value = response.body()?.reviews
            }
        } catch (e: Exception) {
            e.localizedMessage?.let { Log.e("Error", it) }
        }
        return reviewListData
    }

    override suspend fun createReview(createReviewRequest: CreateReviewRequest?): MutableLiveData<Boolean> {
        val createReviewData = MutableLiveData<Boolean>()
        try {
            val response: Response<CreateReviewResponse> = apiService.createReview(
                createReviewRequest
            )
            // Here a non-successful response also leaves the value unset. Only the exception path
            // below forces an explicit false.
            if (response.isSuccessful) {
                // Both a missing body and a null success flag collapse to false. A 2xx reply
                // therefore never yields a null value.
                createReviewData.value = response.body()?.success ?: false
            }
        } catch (e: Exception) {
            e.localizedMessage?.let { Log.e("Error", it) }
            // After any exception, such as a network failure, observers receive false instead of
            // nothing.
            createReviewData.value = false
        }
        return createReviewData
    }

    override suspend fun fetchAverageRating(
        providerType: String?,
        providerSlug: String?,
        guid: String?
    ): MutableLiveData<ProviderRating> {
        val providerRatingData = MutableLiveData<ProviderRating>()
        try {
            val response: Response<ProviderRatingResponse> =
                apiService.fetchProviderRating(providerType, providerSlug, guid)
            if (response.isSuccessful) {
                providerRatingData.value = response.body()?.providerRating
            }
        } catch (e: Exception) {
            e.localizedMessage?.let { Log.e("Error", it) }
        }
        return providerRatingData
    }

    override suspend fun fetchZipCodeLocation(zipCode: String?, guid: String?): MutableLiveData<ZipCodeData> {
        val zipCodeLocationData = MutableLiveData<ZipCodeData>()
        try {
            val response: Response<ZipCodeResponse> = apiService.fetchZipCodeLocation(
                zipCode,
                guid
            )
            if (response.isSuccessful) {
                zipCodeLocationData.value = response.body()?.zipCodeData
            }
        } catch (e: Exception) {
            e.localizedMessage?.let { Log.e("Error", it) }
        }
        return zipCodeLocationData
    }

    override suspend fun fetchReviewConfiguration(guid: String?): MutableLiveData<Configuration> {
        val reviewConfigurationData = MutableLiveData<Configuration>()
        try {
            val response: Response<ConfigurationResponse> =
                apiService.fetchReviewConfig(guid)
            if (response.isSuccessful) {
                reviewConfigurationData.value = response.body()?.configuration
            }
        } catch (e: Exception) {
            e.localizedMessage?.let { Log.e("Error", it) }
        }
        return reviewConfigurationData
    }

    override suspend fun fetchYourReviews(
        email: String?,
        providerSlug: String?,
        guid: String?
    ): MutableLiveData<ReviewListResponse> {
        val yourReviewsData = MutableLiveData<ReviewListResponse>()
        try {
            val response: Response<ReviewListResponse> = apiService.fetchYourReviewList(
                email,
                providerSlug,
                guid
            )
            if (response.isSuccessful) {
                // Stores the whole ReviewListResponse body instead of extracting its review list
                // as fetchReviews does, so the caller gets every field of the response.
                yourReviewsData.value = response.body()
            }
        } catch (e: Exception) {
            e.localizedMessage?.let { Log.e("Error", it) }
        }
        return yourReviewsData
    }

    override suspend fun fetchProviderDetails(
        provider: String?,
        guid: String?
    ): MutableLiveData<Provider> {

        val providerDetailsData = MutableLiveData<Provider>()
        try {
            val response: Response<ProviderDetailsResponse> =
                apiService.fetchProviderDetails(provider, guid)
            if (response.isSuccessful) {
                // The details come from the providerDetails field and are null if the body is
                // missing.
                providerDetailsData.value = response.body()?.providerDetails
            }
        } catch (e: Exception) {
            e.localizedMessage?.let { Log.e("Error", it) }
        }
        return providerDetailsData
    }
}
