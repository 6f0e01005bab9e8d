/*
 * Supplies the home screen with the device's network type at construction and, on request, its IP
 * address, provider, pincode, server location and tag list. Each value is exposed as read-only
 * LiveData backed by a private mutable copy. The factory builds the view model from repositories
 * held in the application's container. fetchServerDetails starts three independent coroutines in
 * viewModelScope, so their results arrive in no fixed order. The location lookup also stores in
 * shared preferences whether the country is the United States.
 */
package com.elvivia.speedtest.test.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.Companion.APPLICATION_KEY
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.elvivia.speedtest.SpeedTestApplication
import com.elvivia.speedtest.tag.managers.TagManager
import com.elvivia.speedtest.tag.models.Tags
import com.elvivia.speedtest.tag.repository.TagsRepository
import com.elvivia.speedtest.test.repository.HomeRepository
import com.elvivia.speedtest.util.NetworkType
import com.elvivia.speedtest.util.SharedPrefHelper
import com.elvivia.speedtest.util.getSharedPref
import com.elvivia.speedtest.util.getUUID
import kotlinx.coroutines.launch

class HomeViewModel(
    application: Application,
    private val homeRepository: HomeRepository,
    private val tagsRepository: TagsRepository
) : AndroidViewModel(application) {

    companion object {

        /**
         * Pulls the Application from the creation extras and casts it to SpeedTestApplication; any
         * other application class makes this cast throw ClassCastException.
         */
        val factory: ViewModelProvider.Factory = viewModelFactory {
            initializer {
                val application = (this[APPLICATION_KEY] as SpeedTestApplication)
                val homeRepository = application.container.homeRepository
                val tagsRepository = application.container.tagsRepository
                HomeViewModel(application, homeRepository, tagsRepository)
            }
        }
    }

    /**
     * Kept in memory only: it starts false for each new instance, is set by setAppOpened and is
     * never cleared.
     */
    private var isAppOpened = false

    private val _ipAddress = MutableLiveData<String>()
    val ipAddress: LiveData<String> get() = _ipAddress

    private val _provider = MutableLiveData<String>()
    val provider: LiveData<String> get() = _provider

    private val _pincode = MutableLiveData<String>()
    val pincode: LiveData<String> get() = _pincode

    private val _serverLocation = MutableLiveData<String>()
    val serverLocation: LiveData<String> get() = _serverLocation

    private val _networkType = MutableLiveData<NetworkType.Networks>()
    val networkType: LiveData<NetworkType.Networks> get() = _networkType

    private val _tagList = MutableLiveData<List<Tags>>()
    private val context = getApplication<Application>().applicationContext


    init {
        getCurrentNetwork()
    }

    /**
     * The three calls have no order between them: each launches its own coroutine, so a slow
     * location lookup does not delay the tag list.
     */
    fun fetchServerDetails() {
        getLocation()
        loadServerLocation()
        getTagList()
    }

    private fun getLocation() {
        viewModelScope.launch {
            val uuid = context.getUUID()
            val location = homeRepository.fetchLocation(uuid).value
            _ipAddress.value = location?.ipAddress
            _provider.value = location?.provider
            _pincode.value = location?.pincode
            // A null or empty country leaves the stored US flag untouched. Otherwise the flag is
            // true when the name contains United States, ignoring case, so "united states of
            // america" gives true.
            location?.country?.let {
                if (it.isNotEmpty()) {
                    SharedPrefHelper.setUS(
                        context.getSharedPref,
                        it.contains("United States", true)
                    )
                }
            }
        }
    }

    private fun loadServerLocation() {
        viewModelScope.launch {
            _serverLocation.value = homeRepository.fetchServerLocation().value
        }
    }

    private fun getTagList() {
        viewModelScope.launch {
            val uuid = context.getUUID()
            _tagList.value = tagsRepository.fetchTags(uuid).value
            // Reads _tagList back after assigning it, so the saved list is exactly what the
            // repository returned, null included.
            TagManager.saveTagList(context, _tagList.value)
        }
    }

    fun getCurrentNetwork() {
        viewModelScope.launch {
            val network = NetworkType.getNetworkType(context).value
            // Uses postValue, which accepts calls from any thread; the value reaches observers
            // later rather than immediately.
            _networkType.postValue(network)
        }
    }

    fun isAppOpened() = isAppOpened

    fun setAppOpened() {
        isAppOpened = true
    }
}
