/*
 * Holds the tag screens' state and exposes it as LiveData: the tag list, error messages and
 * whether a test's tag change went through. Home and away lists are read straight from TagManager.
 * Creating or renaming a tag goes through tagsRepository inside viewModelScope. On success, the
 * returned list is both published and saved back through TagManager, so the stored list matches
 * what is shown. Retagging a test writes the local record first and then calls the repository,
 * publishing its result.
 */
package com.elvivia.speedtest.tag.viewmodel

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory

import com.elvivia.speedtest.SpeedTestApplication
import com.elvivia.speedtest.history.repository.SpeedTestRepository
import com.elvivia.speedtest.history.repository.VideoTestRepository
import com.elvivia.speedtest.tag.managers.TagManager
import com.elvivia.speedtest.tag.models.Tags
import com.elvivia.speedtest.tag.repository.TagResult
import com.elvivia.speedtest.tag.repository.TagsRepository
import com.elvivia.speedtest.util.getUUID
import com.elvivia.speedtest.util.logDebug

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TagsViewModel(
    private val tagsRepository: TagsRepository,
    private val speedTestRepository: SpeedTestRepository,
    private val videoTestRepository: VideoTestRepository,
) : ViewModel() {
    /**
     * One list is shared by the home, away, create and update calls, so whichever call sets it
     * last decides what observers see.
     */
    private val _tagList = MutableLiveData<List<Tags>>()
    val tagList: LiveData<List<Tags>> get() = _tagList

    private val _tag = MutableLiveData<Tags>()
    val tag: LiveData<Tags> get() = _tag

    private val _error = MutableLiveData<String>()
    val error: LiveData<String> get() = _error

    private val _isTestTagUpdated = MutableLiveData<Boolean>()
    val isTestTagUpdated: LiveData<Boolean> get() = _isTestTagUpdated

    /**
     * A null context leaves the current list untouched and reports nothing.
     */
    fun getHomeTagList(context: Context?) {
        if (context != null) {
            _tagList.value = TagManager.getHomeTagList(context)
        }
    }

    fun getAwayTagList(context: Context?) {
        if (context != null) {
            _tagList.value = TagManager.getAwayTagList(context)
        }
    }

    fun createTag(context: Context?, tagName: String, tagType: Int) {
        if (context != null) {
            viewModelScope.launch {
                val uuid = context.getUUID()
                val response = tagsRepository.createTag(tagName, tagType, uuid)
                // Only Success and Error change state. Any other value, including null, falls to
                // the empty else branch and is ignored.
                when (response.value) {
                    is TagResult.Success -> {
                        // The cast is needed because response.value is read again as a property,
                        // so the `is` check in the when does not smart-cast it.
                        val successResult = response.value as TagResult.Success
                        _tagList.value = successResult.tags
                        // The list is saved only on success, so a failed create never overwrites
                        // the stored tags.
                        TagManager.saveTagList(context, successResult.tags)
                    }
                    is TagResult.Error -> {
                        val errorResult = response.value as TagResult.Error
                        _error.value = errorResult.errorMessage
                    }
                    else -> {

                    }
                }
            }
        }
    }

    fun updateTag(context: Context?, tagId: Long, tagName: String) {
        if (context != null) {
            viewModelScope.launch {
                val uuid = context.getUUID()
                val response = tagsRepository.updateTag(tagId, tagName, uuid)
                when (response.value) {
                    is TagResult.Success -> {
                        val successResult = response.value as TagResult.Success
                        _tagList.value = successResult.tags
                        // Same flow as createTag: publish the server's full list, then save it so
                        // later getHomeTagList or getAwayTagList calls see the rename.
                        TagManager.saveTagList(context, successResult.tags)
                    }
                    is TagResult.Error -> {
                        val errorResult = response.value as TagResult.Error
                        _error.value = errorResult.errorMessage
                    }
                    else -> {

                    }
                }
            }
        }
    }

    fun updateTestTag(context: Context?, id: Long, testId: Long, tagId: Long, isVideoTest: Boolean) {
        if (context != null) {
            viewModelScope.launch {
                try {
                    // The tag's type is taken from the tags TagManager has stored for this tagId,
                    // so the local test row records both the tag id and its type.
                    val tagType = TagManager.getTagType(context, tagId)
                    // The local write runs on the IO dispatcher before the repository call. If it
                    // throws, the catch below skips the remote update and leaves isTestTagUpdated
                    // unchanged.
                    withContext(Dispatchers.IO) {
                        if (isVideoTest) {
                            videoTestRepository.updateVideoTestTag(id, tagId, tagType)
                        }
                        else {
                            speedTestRepository.updateSpeedTestTag(id, tagId, tagType)
                        }
                    }

                    // The local row is addressed by id, while the repository call uses testId
                    // together with the device UUID.
                    val uuid = context.getUUID()
                    _isTestTagUpdated.value = tagsRepository.updateTestTag(testId, tagId, uuid, isVideoTest).value
                } catch (e: Exception) {
                    // Failures are only logged. Neither error nor isTestTagUpdated is set, so
                    // observers get no signal.
                    logDebug("TagsViewModel", "$e")
                }
            }
        }
    }

    companion object {
        val factory: ViewModelProvider.Factory = viewModelFactory {
            initializer {
                // The application must be a SpeedTestApplication; any other Application type makes
                // this cast throw.
                val application = (this[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY] as SpeedTestApplication)
                val tagsRepository = application.container.tagsRepository
                val speedTestRepository = application.container.speedTestRepository
                val videoTestRepository = application.container.videoTestRepository
                TagsViewModel(tagsRepository = tagsRepository,
                    speedTestRepository = speedTestRepository,
                    videoTestRepository = videoTestRepository)
            }
        }
    }
}
