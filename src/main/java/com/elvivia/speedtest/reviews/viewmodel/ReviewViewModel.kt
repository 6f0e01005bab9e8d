/*
 * Holds the state of a multi-step provider review form and loads the data it needs from two
 * repositories. Each fetch method starts a coroutine in viewModelScope, calls a repository with a
 * device UUID, and puts the value it gets back into a LiveData that the screens observe. The
 * update methods set form fields one by one. The request object to be submitted is a plain field,
 * not LiveData, and getLocation fills in part of it. fetchReviewConfig must finish before
 * updateSelectedProviderType can build sub-ratings, and resetViewModel returns most fields to
 * their starting values.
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
import com.elvivia.speedtest.reviews.models.CreateReviewRequest
import com.elvivia.speedtest.reviews.models.Provider
import com.elvivia.speedtest.reviews.models.SubRating
import com.elvivia.speedtest.reviews.models.ZipCodeData
import com.elvivia.speedtest.reviews.repository.ReviewRepository
import com.elvivia.speedtest.test.models.location.Data
import com.elvivia.speedtest.test.repository.HomeRepository
import com.elvivia.speedtest.util.getUUID
import kotlinx.coroutines.launch

/**
 * Built through the companion factory, which supplies both repositories from the application's
 * container.
 */
class ReviewViewModel(
    application: Application,
    private val repository: ReviewRepository,
    private val homeRepository: HomeRepository
) : AndroidViewModel(application) {
    /**
     * Every fetch method and getLocation use this application context to get the UUID they pass to
     * the repository. createReview is the only coroutine method that does not.
     */
    private val context = getApplication<Application>().applicationContext

    /**
     * A plain var rather than LiveData, so changes to it notify nobody. getLocation changes the
     * current object in place, updateCreateReviewRequest swaps in a new one, and resetViewModel
     * recreates it with country "US".
     */
    private var _createReviewRequest = CreateReviewRequest(country = "US")
    val createReviewRequest: CreateReviewRequest
        get() = _createReviewRequest

    private val _isShowSelectedProvider = MutableLiveData<Boolean?>()
    val isShowSelectedProvider: LiveData<Boolean?> = _isShowSelectedProvider

    /**
     * Starts at 0.0f rather than null, and resetViewModel restores that value, so observers always
     * get a number until some code sets null.
     */
    private val _overallRating = MutableLiveData<Float?>(0.0f)
    val overallRating: LiveData<Float?> = _overallRating

    /**
     * Starts as "" while most other text fields start as null. updateSelectedProvider keeps it
     * non-null by turning null into "".
     */
    private val _provider = MutableLiveData<String?>("")
    val provider: LiveData<String?> = _provider

    private val _selectedProviderType = MutableLiveData<String?>("")
    val selectedProviderType: LiveData<String?> = _selectedProviderType

    private val _comment = MutableLiveData<String?>()
    val comment: LiveData<String?> = _comment

    private val _isCommentEditForFirstTime = MutableLiveData<Boolean?>(false)
    val isCommentEditForFirstTime: LiveData<Boolean?> = _isCommentEditForFirstTime

    private val _providerList = MutableLiveData<List<Provider>?>()
    val providerList: LiveData<List<Provider>?> = _providerList
    private val _filteredProviderList = MutableLiveData<List<Provider>?>()
    val filteredProviderList: LiveData<List<Provider>?> = _filteredProviderList

    private val _averageRating = MutableLiveData<Float?>()
    val averageRating: LiveData<Float?> = _averageRating

    private val _providerDetails = MutableLiveData<Provider?>()
    val providerDetails: LiveData<Provider?> = _providerDetails

    private val _locationData = MutableLiveData<Data?>()
    val locationData: LiveData<Data?> = _locationData

    private val _zipCodeLocationData = MutableLiveData<ZipCodeData?>()
    val zipCodeLocationData: LiveData<ZipCodeData?> = _zipCodeLocationData

    private val _reviewConfig = MutableLiveData<Configuration?>()
    val reviewConfig: LiveData<Configuration?> = _reviewConfig

    private val _isUserAlreadyReviewed = MutableLiveData<Boolean?>()
    val isUserAlreadyReviewed: LiveData<Boolean?> = _isUserAlreadyReviewed

    private val _isCreateSuccess = MutableLiveData<Boolean?>()
    val isCreateSuccess: LiveData<Boolean?> = _isCreateSuccess

    private val _email = MutableLiveData<String?>()
    val email: LiveData<String?> = _email

    private val _firstName = MutableLiveData<String?>()
    val firstName: LiveData<String?> = _firstName

    private val _lastName = MutableLiveData<String?>()
    val lastName: LiveData<String?> = _lastName

    private val _zipCode = MutableLiveData<String?>()
    val zipCode: LiveData<String?> = _zipCode

    private val _state = MutableLiveData<String?>()
    val state: LiveData<String?> = _state

    private val _stateSlug = MutableLiveData<String?>()
    val stateSlug: LiveData<String?> = _stateSlug

    private val _city = MutableLiveData<String?>()
    val city: LiveData<String?> = _city

    private val _citySlug = MutableLiveData<String?>()
    val citySlug: LiveData<String?> = _citySlug

    private val _address = MutableLiveData<String?>()
    val address: LiveData<String?> = _address

    private val _isStepTwo = MutableLiveData<Boolean?>(false)
    val isStepTwo: LiveData<Boolean?> = _isStepTwo

    private val _isReviewStarted = MutableLiveData<Boolean?>(false)
    val isReviewStarted: LiveData<Boolean?> = _isReviewStarted

    private val _isReviewStageTwoStarted = MutableLiveData<Boolean?>(false)
    val isReviewStageTwoStarted: LiveData<Boolean?> = _isReviewStageTwoStarted

    private val _providerSlug = MutableLiveData<String?>()
    val providerSlug: LiveData<String?> = _providerSlug

    /**
     * Exposed as MutableLiveData, so code outside this class can also write the list. Inside the
     * class it is only replaced whole, by updateSelectedProviderType and updateSubRating.
     */
    private var _subRatingList = MutableLiveData<MutableList<SubRating>?>()
    val subRatingList: MutableLiveData<MutableList<SubRating>?>
        get() = _subRatingList

    /**
     * The result is read from the returned holder's value right after the suspending call. If that
     * value is null, observers of providerList receive null.
     */
    fun fetchReviewProviders() {
        viewModelScope.launch {
            val uuid = context.getUUID()
            val response = repository.fetchProviders(uuid)
            _providerList.value = response.value
        }
    }

    /**
     * isCreateSuccess takes whatever value the repository returns, including null.
     */
    fun createReview(createReviewRequest: CreateReviewRequest) {
        viewModelScope.launch {
            val response = repository.createReview(createReviewRequest)
            _isCreateSuccess.value = response.value
        }
    }

    /**
     * The repository's average is divided by 20 before it is stored. For example, 90 becomes 4.5
     * and a missing rating becomes 0.0.
     */
    fun fetchAverageRating(providerType: String, providerSlug: String) {
        viewModelScope.launch {
            val uuid = context.getUUID()
            val response = repository.fetchAverageRating(providerType, providerSlug, uuid)
            val providerRating = response.value
            _averageRating.value = (providerRating?.averageRating ?: 0.0f).div(20)
        }
    }

    fun fetchZipCodeLocationData(zipcode: String) {
        viewModelScope.launch {
            val uuid = context.getUUID()
            val response = repository.fetchZipCodeLocation(zipcode, uuid)
            _zipCodeLocationData.value = response.value
        }
    }

    fun fetchReviewConfig() {
        viewModelScope.launch {
            val uuid = context.getUUID()
            val response = repository.fetchReviewConfiguration(uuid)
            _reviewConfig.value = response.value
        }
    }

    /**
     * Both filters are optional and default to null. The flag changes only when the response
     * exists and success is true. In that case a non-empty reviews list gives true, and a null or
     * empty list gives false. Any other response leaves the previous value as it was.
     */
    fun fetchYourReviews(
        email: String? = null,
        providerSlug: String? = null,
    ) {
        viewModelScope.launch {
            val uuid = context.getUUID()
            val response = repository.fetchYourReviews(email, providerSlug, uuid)
            response.value?.apply {
                if (success == true) _isUserAlreadyReviewed.value = !reviews.isNullOrEmpty()
            }
        }
    }

    fun fetchProviderDetails(provider: String) {
        viewModelScope.launch {
            val uuid = context.getUUID()
            _providerDetails.value = repository.fetchProviderDetails(provider, uuid).value
        }
    }

    /**
     * The location is stored first and then copied into whichever request object is current when
     * the coroutine resumes. If the fetch gives null, all four detected fields are set to null.
     */
    fun getLocation() {
        viewModelScope.launch {
            val uuid = context.getUUID()
            _locationData.value = homeRepository.fetchLocation(uuid).value

            _createReviewRequest.apply {
                detectedCity = _locationData.value?.city
                detectedState = _locationData.value?.state
                detectedProvider = _locationData.value?.provider
                detectedZipCode = _locationData.value?.pincode
            }
        }
    }

    /**
     * null is turned into "", so the provider value seen by observers never becomes null through
     * this method.
     */
    fun updateSelectedProvider(provider: String?) {
        _provider.value = provider ?: ""
    }

    fun updateProviderDetails(provider: Provider?) {
        _providerDetails.value = provider
    }

    fun updateSelectedProviderType(providerType: String?) {
        // Default value is "internet"
        _selectedProviderType.value = providerType ?: "internet"
        // Looks up the selected type in the loaded configuration and resets its sub-ratings to 0.
        // If the configuration has not loaded yet or no type matches, the list becomes empty
        // rather than null.
        _subRatingList.value =
            _reviewConfig.value?.providerTypes?.find {
                // The match uses the selected type, ignoring case, so a null type matches
                // "internet".
                it.providerTypeName.equals(_selectedProviderType.value, true)
            }?.subRatings?.map {
                // copy keeps the configuration's own SubRating objects unchanged, so picking the
                // same type again starts from zeroed ratings.
                it.copy(rating = 0)
            }?.toMutableList() ?: mutableListOf()
    }

    /**
     * Like updateSelectedProvider, null becomes "". Note that resetViewModel sets this field back
     * to null, not "".
     */
    fun updateProviderSlug(providerSlug: String?) {
        _providerSlug.value = providerSlug ?: ""
    }

    fun updateIsShowSelectedProvider(isShowSelectedProvider: Boolean) {
        _isShowSelectedProvider.value = isShowSelectedProvider
    }

    fun updateOverallRating(rating: Float) {
        _overallRating.value = rating
    }

    fun updateComment(comment: String?) {
        _comment.value = comment
    }

    /**
     * A one-way flag: only resetViewModel sets it back to false.
     */
    fun updateIsCommentEdit() {
        _isCommentEditForFirstTime.value = true
    }

    fun updateEmail(email: String?) {
        _email.value = email
    }

    fun updateFirstName(firstName: String?) {
        _firstName.value = firstName
    }

    fun updateLastName(lastName: String?) {
        _lastName.value = lastName
    }

    fun updateZipCode(zipCode: String?) {
        _zipCode.value = zipCode
    }

    fun updateCity(city: String?) {
        _city.value = city
    }

    fun updateCitySlug(citySlug: String?) {
        _citySlug.value = citySlug
    }

    fun updateState(state: String?) {
        _state.value = state
    }

    fun updateStateSlug(stateSlug: String?) {
        _stateSlug.value = stateSlug
    }

    fun updateAddress(address: String?) {
        _address.value = address
    }

    fun updateReviewStep(isStepTwo: Boolean) {
        _isStepTwo.value = isStepTwo
    }

    /**
     * Entries are matched by ratingName. For example, with [Speed, Support], a Support rating of 4
     * replaces index 1. An unknown name gives -1 and the list is left unchanged. If the list is
     * null, the index is null, nothing is replaced, and the list becomes an empty list.
     */
    fun updateSubRating(subRating: SubRating) {
        //Find the index of the entry with the same rating name
        val index =
            _subRatingList.value?.indexOfFirst { it.ratingName == subRating.ratingName }

        //Create a copy of Existing List
        val updateList = _subRatingList.value?.toMutableList() ?: mutableListOf()

        //If no matching entry is found, leave the list unchanged.
        if (index != -1) {
            //If Index Exists then replace it with the new value.
            if (index != null) updateList[index] = subRating

            //Set the new list.
            _subRatingList.value = updateList
        }
    }


    fun updateReviewStatus(isReviewStarted: Boolean) {
        _isReviewStarted.value = isReviewStarted
    }

    fun updateReviewStageStatus(isReviewStageTwoStarted: Boolean) {
        _isReviewStageTwoStarted.value = isReviewStageTwoStarted
    }

    /**
     * Keeps providers whose name contains the text, ignoring case. Providers with a null name are
     * always dropped. An empty string matches every non-null name. If providerList has not loaded,
     * the filtered list becomes null.
     */
    fun getFilteredProviders(value: String) {
        _filteredProviderList.value =
            _providerList.value?.filter {
                it.name?.contains(value, true) == true
            }
    }

    /**
     * Restores the filtered list to the full list that fetchReviewProviders loaded.
     */
    fun clearProviderFilter() {
        _filteredProviderList.value = _providerList.value
    }

    /**
     * Replaces the request object entirely. A getLocation that is still running will write its
     * detected fields into this new object.
     */
    fun updateCreateReviewRequest(createRequest: CreateReviewRequest) {
        _createReviewRequest = createRequest
    }

    /**
     * providerList, filteredProviderList and subRatingList are not cleared, so a restarted review
     * can reuse the loaded providers. Note that the selected type goes back to "" here, while
     * updateSelectedProviderType would turn null into "internet".
     */
    fun resetViewModel() {
        _createReviewRequest = CreateReviewRequest(
            country = "US"
        )
        _isShowSelectedProvider.value = null
        _overallRating.value = 0.0f
        _provider.value = ""
        _comment.value = null
        _isCommentEditForFirstTime.value = false
        _selectedProviderType.value = ""
        _averageRating.value = null
        _locationData.value = null
        _zipCodeLocationData.value = null
        _reviewConfig.value = null
        _isUserAlreadyReviewed.value = null
        _isCreateSuccess.value = null
        _providerSlug.value = null
        _providerDetails.value = null
        _email.value = null
        _firstName.value = null
        _lastName.value = null
        _zipCode.value = null
        _city.value = null
        _citySlug.value = null
        _state.value = null
        _stateSlug.value = null
        _address.value = null
        _isStepTwo.value = false
        _isReviewStarted.value = false
        _isReviewStageTwoStarted.value = false
    }

    companion object {
        /**
         * Gets the Application from the creation extras and casts it to SpeedTestApplication. If
         * the application is any other class, the cast throws a ClassCastException. Both
         * repositories come from that application's container.
         */
        val factory: ViewModelProvider.Factory = viewModelFactory {
            initializer {
                val application =
                    this[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY] as SpeedTestApplication
                val repository = application.container.reviewRepository
                val homeRepository = application.container.homeRepository
                ReviewViewModel(
                    application = application,
                    repository = repository,
                    homeRepository = homeRepository
                )
            }
        }
    }

}
