/*
 * Holds the state of a provider's review screen and loads it through ReviewRepository: a paged
 * review list, the average rating, the review configuration and provider details, each exposed as
 * read-only LiveData over a private mutable one. The slug, provider type and sort index set
 * through the update methods are read only when a request is built, so they must be set before
 * fetching. When the filter or sort changes, resetPage clears paging state and the list, and
 * fetchProviderReviews then appends one page per call.
 */
package com.elvivia.speedtest.reviews.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.elvivia.speedtest.SpeedTestApplication
import com.elvivia.speedtest.reviews.models.Configuration
import com.elvivia.speedtest.reviews.models.Provider
import com.elvivia.speedtest.reviews.models.ProviderRating
import com.elvivia.speedtest.reviews.models.Review
import com.elvivia.speedtest.reviews.repository.ReviewRepository
import com.elvivia.speedtest.util.getUUID
import kotlinx.coroutines.launch

class ProviderReviewsViewModel(
    application: Application,
    private val repository: ReviewRepository
) : AndroidViewModel(application) {
    /**
     * The application context is kept rather than an activity context, so the ViewModel can
     * outlive screen recreation; it is used only to read the user id for each request.
     */
    private val context = getApplication<Application>().applicationContext

    private val _reviews = MutableLiveData<List<Review>>()
    val reviews: LiveData<List<Review>> get() = _reviews

    private val _averageRatingData = MutableLiveData<ProviderRating?>()
    val averageRatingData: LiveData<ProviderRating?> get() = _averageRatingData

    private val _reviewConfig = MutableLiveData<Configuration?>()
    val reviewConfig: LiveData<Configuration?> get() = _reviewConfig

    private val _providerDetails = MutableLiveData<Provider?>()
    val providerDetails: LiveData<Provider?> get() = _providerDetails

    private val _providerSlug = MutableLiveData<String>()
    val providerSlug: LiveData<String> get() = _providerSlug

    private val _selectedProviderType = MutableLiveData("")
    val selectedProviderType: LiveData<String> get() = _selectedProviderType

    private val _selectedSortItem = MutableLiveData(0)
    val selectedSortItem: LiveData<Int> get() = _selectedSortItem

    private val _isLoading = MutableLiveData(false)
    val isLoading: LiveData<Boolean> get() = _isLoading

    /**
     * One-based page number sent with the next request; it advances only after a full page
     * arrives.
     */
    private var currentPage = 1
    private val pageSize = 10
    /**
     * Readable outside the class so the UI can stop asking for more pages.
     */
    var isLastPage = false
        private set

    fun fetchProviderReviews() {
        // Stops overlapping loads and any request once a short page has shown there is nothing
        // more.
        if (_isLoading.value == true || isLastPage) return

        viewModelScope.launch {
            val userId = context.getUUID()
            _isLoading.value = true

            // Add a loading item to the list
            val currentList = _reviews.value.orEmpty().toMutableList()
            // A placeholder review marked as loading goes at the end, so the list shows a loading
            // row while the page is fetched.
            currentList.add(Review(isLoading = true))
            _reviews.value = currentList

            // An unset sort index falls back to 0, and a missing slug or type is sent as an empty
            // string.
            val response = repository.fetchReviews(
                pageNumber = currentPage,
                pageSize = pageSize,
                providerSlug = providerSlug.value.orEmpty(),
                providerType = selectedProviderType.value.orEmpty(),
                orderBy = selectedSortItem.value ?: 0,
                guid = userId
            ).value
            // A resetPage during the request (new type or sort, or the screen reloading) replaced
            // the list; this page belongs to the old one and is dropped.
            if (_reviews.value !== currentList) return@launch

            // Remove the loading item from the list
            val updatedList = _reviews.value.orEmpty().toMutableList()
            // Assumes the placeholder is still the last item and drops it before the new page is
            // appended.
            if (!_reviews.value.isNullOrEmpty() && _isLoading.value == true) {
                updatedList.removeAt(updatedList.size - 1)
            }
            response?.let { updatedList.addAll(it) }
            _reviews.value = updatedList

            _isLoading.value = false
            // A null response counts as zero items. For example, 7 items with a page size of 10
            // marks the last page, while exactly 10 moves currentPage from 1 to 2.
            if ((response?.size ?: 0) < pageSize) {
                isLastPage = true
            } else {
                currentPage++
            }
        }
    }

    fun fetchAverageRating() {
        viewModelScope.launch {
            val userId = context.getUUID()
            _averageRatingData.value = repository.fetchAverageRating(
                providerType = selectedProviderType.value.orEmpty(),
                providerSlug.value.orEmpty(),
                userId
            ).value
        }
    }

    fun fetchReviewConfig() {
        viewModelScope.launch {
            val userId = context.getUUID()
            _reviewConfig.value = repository.fetchReviewConfiguration(userId).value
        }
    }

    fun fetchProviderDetails(provider: String) {
        viewModelScope.launch {
            val userId = context.getUUID()
            _providerDetails.value = repository.fetchProviderDetails(provider, userId).value
        }
    }

    fun updateProviderSlug(providerSlug: String?) {
        _providerSlug.value = providerSlug.orEmpty()
    }

    fun updateSelectedProviderType(providerType: String?) {
        // A null type becomes "internet", while the initial value before any update is an empty
        // string.
        _selectedProviderType.value = providerType ?: "internet"
    }

    fun updateSelectedSortItem(sortItemValue: Int) {
        _selectedSortItem.value = sortItemValue
    }

    /**
     * Assigning a new empty list is what lets an in-flight fetch see that its list was replaced.
     * Clearing isLoading lets the next fetch start at once.
     */
    fun resetPage() {
        currentPage = 1
        isLastPage = false
        _isLoading.value = false
        _reviews.value = emptyList()
    }

    companion object {
        /**
         * Takes the application from the creation extras and the repository from its container.
         * The cast fails if the app's Application class is not SpeedTestApplication.
         */
        val factory: ViewModelProvider.Factory = viewModelFactory {
            initializer {
                val application = (this[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY] as SpeedTestApplication)
                val repository = application.container.reviewRepository
                ProviderReviewsViewModel(application, repository)
            }
        }
    }
}
