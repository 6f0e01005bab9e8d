/*
 * Supplies the settings screen with a list of Data. Construction starts a coroutine that copies
 * the repository's content into a LiveData that callers can only read, and the companion factory
 * builds the view model with the repository from the application container.
 */
package com.elvivia.speedtest.settings.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.elvivia.speedtest.SpeedTestApplication
import com.elvivia.speedtest.settings.models.Data
import com.elvivia.speedtest.settings.repository.SettingsRepository
import kotlinx.coroutines.launch

class SettingsViewModel(
    private val repository: SettingsRepository
) : ViewModel() {

    private val _appContentDataList = MutableLiveData<List<Data>>()

    /**
     * Kotlin runs property initialisers and init blocks in declaration order, so this block must
     * stay below _appContentDataList or it would write to a null field.
     */
    init {
        loadAppContent()
    }

    val appContent: LiveData<List<Data>>
        get() = _appContentDataList

    private fun loadAppContent() {
        viewModelScope.launch {
            _appContentDataList.value = repository.fetchAppContent().value
        }
    }

    companion object {
        val factory: ViewModelProvider.Factory = viewModelFactory {
            initializer {
                // The cast fails if the running Application is not a SpeedTestApplication.
                val application = (this[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY] as SpeedTestApplication)
                SettingsViewModel(application.container.settingsRepository)
            }
        }
    }
}
