/*
 * Holds the invite content for the UI as LiveData and passes share events to the repository. Both
 * calls run on viewModelScope, so their work stops when the ViewModel is cleared. The companion
 * factory builds the ViewModel from the application's container, so it has to be created through
 * factory.
 */
package com.elvivia.speedtest.invite.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.Companion.APPLICATION_KEY
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.elvivia.speedtest.SpeedTestApplication
import com.elvivia.speedtest.invite.models.Data
import com.elvivia.speedtest.invite.repository.InviteUserRepository
import kotlinx.coroutines.launch

class InviteUserViewModel(private val repository: InviteUserRepository) : ViewModel() {

	private val _inviteUserData = MutableLiveData<Data>()
	val inviteUserData: LiveData<Data> get() = _inviteUserData

	fun getInviteUserContent(guid: String) {
		viewModelScope.launch {
			// Only the value the repository's LiveData holds when the call returns is copied, and
			// it may be null. Later changes to that LiveData do not reach inviteUserData.
			_inviteUserData.value = repository.fetchInviteUserContent(guid).value
		}
	}

	fun sendInviteUserData(shareId: String, channel: String, guid: String) {
		viewModelScope.launch {
			repository.sendInviteShareData(shareId, channel, guid)
		}
	}

	companion object {
		val factory: ViewModelProvider.Factory = viewModelFactory {
			initializer {
				// Get the Application object from extras
				val application = (this[APPLICATION_KEY] as SpeedTestApplication)
				val inviteUserRepository = application.container.inviteUserRepository
				InviteUserViewModel(repository = inviteUserRepository)
			}
		}
	}
}
