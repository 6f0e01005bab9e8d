/*
 * Loads the reviews tied to an email address through ReviewRepository and exposes them as
 * read-only LiveData. fetchYourReviews reads the user id, requests the reviews, and publishes the
 * response's review list. If the response is null, the published value is null.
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
import com.elvivia.speedtest.reviews.models.Review
import com.elvivia.speedtest.reviews.repository.ReviewRepository
import com.elvivia.speedtest.util.getUUID
import kotlinx.coroutines.launch

class YourReviewsViewModel(application: Application, private val repository: ReviewRepository) :
    AndroidViewModel(application) {
    private val context = getApplication<Application>().applicationContext

    private val _yourReviews = MutableLiveData<List<Review>?>()
    val yourReviews: LiveData<List<Review>?> get() = _yourReviews

    /**
     * Each call starts a new coroutine, so if calls overlap, whichever response arrives last is
     * the one published.
     */
    fun fetchYourReviews(email: String) {
        viewModelScope.launch {
            val userId = context.getUUID()
            // The second argument is passed as null.
            val response =
                repository.fetchYourReviews(email, null, userId).value
            _yourReviews.value = response?.reviews
        }
    }

    companion object {
        /**
         * Built the same way as in ProviderReviewsViewModel: the application comes from
         * APPLICATION_KEY and must be a SpeedTestApplication.
         */
        val factory: ViewModelProvider.Factory = viewModelFactory {
            initializer {
                val application =
                    (this[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY] as SpeedTestApplication)
                val repository = application.container.reviewRepository
                YourReviewsViewModel(application, repository)
            }
        }
    }
}
