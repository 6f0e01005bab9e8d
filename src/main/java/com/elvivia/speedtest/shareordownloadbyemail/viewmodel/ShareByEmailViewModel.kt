/*
 * Sends test results by email or requests a results download through the share-by-email
 * repository, then turns the reply into either a verification flag or an error message. Both
 * request methods launch in viewModelScope and add the value from context.getUUID() to the
 * request. They store the reply and branch on its success, isVerified and isLimitExceeds fields.
 * Each call sets only isVerified or only error, and the other keeps its last value.
 */
package com.elvivia.speedtest.shareordownloadbyemail.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.Companion.APPLICATION_KEY
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory

import com.elvivia.speedtest.R
import com.elvivia.speedtest.SpeedTestApplication
import com.elvivia.speedtest.history.models.speed_test.SpeedTestIdOnlyModel
import com.elvivia.speedtest.shareordownloadbyemail.models.ShareByEmailResponse
import com.elvivia.speedtest.shareordownloadbyemail.repository.ShareByEmailRepository
import com.elvivia.speedtest.util.getUUID

import kotlinx.coroutines.launch

class ShareByEmailViewModel(
    application: Application,
    private val shareByEmailRepository: ShareByEmailRepository
) : AndroidViewModel(application) {

    /**
     * The application context outlives any Activity, so the coroutines can still look up strings
     * after a screen is destroyed.
     */
    private val context = getApplication<Application>().applicationContext

    /**
     * Both request methods write this and read it back to pick the outcome, and it is never
     * exposed.
     */
    private val _shareByEmailResponse = MutableLiveData<ShareByEmailResponse>()

    private val _isVerified = MutableLiveData<Boolean>()
    val isVerified : LiveData<Boolean>
        get() = _isVerified

    private val _error = MutableLiveData<String>()
    val error : LiveData<String>
        get() = _error

    companion object{
        val factory : ViewModelProvider.Factory = viewModelFactory {
            initializer {
                val application = this[APPLICATION_KEY] as SpeedTestApplication
                val shareByEmailRepository = application.container.shareByEmailRepository
                ShareByEmailViewModel(application, shareByEmailRepository)
            }
        }
    }

    /**
     * Reads .value from the repository's result at once, so a result with no value yet counts as a
     * failure and shows the generic share error. isVerified is published only when success is true
     * and isVerified is non-null. A reply with isLimitExceeds set shows the limit message instead.
     */
    fun sendResultsByEmail(fromEmail: String, toEmail: String, isSendCopy: Boolean, zipCode: String?, testId: Long, isVideoTest: Boolean) {
        viewModelScope.launch {
            val uuid = context.getUUID()
            _shareByEmailResponse.value = shareByEmailRepository.shareResultsByEmail(fromEmail, toEmail, isSendCopy, zipCode, testId, uuid, isVideoTest).value
            if (_shareByEmailResponse.value?.success == true && _shareByEmailResponse.value?.isVerified != null) {
                _isVerified.value = _shareByEmailResponse.value!!.isVerified
            } else {
                if (_shareByEmailResponse.value?.isLimitExceeds == true){
                    _error.value = context.getString(R.string.error_message_limit_exceeds)
                }else{
                    _error.value = context.getString(R.string.error_message_share_by_email)
                }
            }
        }
    }

    /**
     * Handles the outcome the same way as sendResultsByEmail; either list may be null and both
     * default to null.
     */
    fun downloadResults(fromEmail: String, speedTests: List<SpeedTestIdOnlyModel>? = null, videoTests: List<Long>? = null, zipCode: String?) {
        viewModelScope.launch {
            val uuid = context.getUUID()
            _shareByEmailResponse.value = shareByEmailRepository.downloadResults(fromEmail,  speedTests, videoTests, uuid, zipCode).value
            if (_shareByEmailResponse.value?.success == true && _shareByEmailResponse.value?.isVerified != null ) {
                _isVerified.value = _shareByEmailResponse.value!!.isVerified
            } else {
                if (_shareByEmailResponse.value?.isLimitExceeds == true){
                    _error.value = context.getString(R.string.error_message_limit_exceeds)
                }else{
                    _error.value = context.getString(R.string.error_message_share_by_email)
                }
            }
        }
    }
}
