/*
 * Implements the tag repository over ApiService: each call builds a request, awaits the HTTP
 * response and puts the outcome in a fresh MutableLiveData that it returns once the call has
 * finished. Exceptions are caught and logged rather than thrown. Tag create and update wrap their
 * outcome in TagResult, fetching yields the raw list, and test tagging yields a success flag.
 */
package com.elvivia.speedtest.tag.repository

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.elvivia.speedtest.history.models.speed_test.SpeedTestTagUpdateRequest
import com.elvivia.speedtest.history.models.video_test.VideoTestTagUpdateRequest
import com.elvivia.speedtest.network.ApiService
import com.elvivia.speedtest.tag.models.TagCreateRequest
import com.elvivia.speedtest.tag.models.TagResponse
import com.elvivia.speedtest.tag.models.TagUpdateRequest
import com.elvivia.speedtest.tag.models.Tags
import com.elvivia.speedtest.util.Messages

class NetworkTagsRepository(
    private val apiService: ApiService
) : TagsRepository {
    /**
     * Leaves the LiveData without a value when the response is unsuccessful or the call throws, so
     * observers receive nothing in those cases; a successful response with no body sets null.
     */
    override suspend fun fetchTags(guid: String?): MutableLiveData<List<Tags>> {
        val result = MutableLiveData<List<Tags>>()
        try {
            val response = apiService.fetchTags(guid)
            if (response.isSuccessful)
                result.value = response.body()?.data
        } catch (e: Exception) {
            e.localizedMessage?.let { Log.e("Error", it) }
        }
        return result
    }

    override suspend fun createTag(
        tagName: String?,
        tagType: Int,
        guid: String?
    ): MutableLiveData<TagResult> {
        val result = MutableLiveData<TagResult>()
        try {
            val request = TagCreateRequest(
                name = tagName,
                type = tagType,
                guid = guid
            )
            val response = apiService.createTag(request)
            if (response.isSuccessful) {
                val tagResponse = response.body()
                // Success needs both the success flag and a non-empty data list; if data is null,
                // the !! throws and the catch below turns it into the generic error.
                if (tagResponse?.success == true && tagResponse.data?.isNotEmpty()!!) {
                    result.value = TagResult.Success(tagResponse.data!!)
                } else {
                    // A body that reports failure or an empty list uses its own message when
                    // present, else the generic one.
                    result.value =
                        TagResult.Error(tagResponse?.message
                            ?: Messages.ERROR_MESSAGE_GENERIC)
                }
            } else {
                // Retrofit gives no parsed body for non-2xx responses, so only the generic message
                // is available.
                result.value =
                    TagResult.Error(Messages.ERROR_MESSAGE_GENERIC)
            }
        } catch (e: Exception) {
            e.localizedMessage?.let { Log.e("Error", it) }
            result.value = TagResult.Error(Messages.ERROR_MESSAGE_GENERIC)
        }
        return result
    }

    override suspend fun updateTag(
        tagId: Long,
        tagName: String?,
        guid: String?
    ): MutableLiveData<TagResult> {
        val result = MutableLiveData<TagResult>()
        try {
            val request = TagUpdateRequest(
                tagId = tagId,
                name = tagName,
                guid = guid
            )
            val response = apiService.updateTag(request)
            if (response.isSuccessful) {
                val tagResponse = response.body()
                // Same rule as createTag: the success flag and non-empty data are required, and
                // null data ends in the catch.
                if (tagResponse?.success == true && tagResponse.data?.isNotEmpty()!!) {
                    result.value = TagResult.Success(tagResponse.data!!)
                } else {
                    result.value =
                        TagResult.Error(tagResponse?.message
                            ?: Messages.ERROR_MESSAGE_GENERIC)
                }
            } else {
                result.value =
                    TagResult.Error(Messages.ERROR_MESSAGE_GENERIC)
            }
        } catch (e: Exception) {
            e.localizedMessage?.let { Log.e("Error", it) }
            result.value = TagResult.Error(Messages.ERROR_MESSAGE_GENERIC)
        }
        return result
    }

    override suspend fun updateTestTag(
        testId: Long,
        tagId: Long,
        guid: String?,
        isVideoTest: Boolean
    ): MutableLiveData<Boolean> {
        val result = MutableLiveData<Boolean>()
        try {
            // The video flag picks both the request type and the endpoint; the same testId fills
            // videoStreamTestId for video tests and testId otherwise.
            val response = if (isVideoTest) {
                val request = VideoTestTagUpdateRequest(
                    videoStreamTestId = testId,
                    tagId = tagId,
                    guid = guid
                )
                apiService.updateVideoTestTag(request)
            } else {
                val request = SpeedTestTagUpdateRequest(
                    testId = testId,
                    tagId = tagId,
                    guid = guid
                )
                apiService.updateSpeedTestTag(request)
            }
            // Only the HTTP status decides the result; the body is not inspected, and a thrown
            // exception leaves the value unset rather than false.
            result.value = response.isSuccessful
        } catch (e: Exception) {
            e.localizedMessage?.let { Log.e("Error", it) }
        }
        return result
    }
}
