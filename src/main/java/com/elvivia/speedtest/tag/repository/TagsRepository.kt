/*
 * Declares suspending tag operations that each hand back a MutableLiveData holding the outcome;
 * NetworkTagsRepository fulfils them through ApiService, and every operation takes a guid.
 */
package com.elvivia.speedtest.tag.repository

import androidx.lifecycle.MutableLiveData
import com.elvivia.speedtest.tag.models.Tags

interface TagsRepository {
    suspend fun fetchTags(guid: String?): MutableLiveData<List<Tags>>
    suspend fun createTag(
        tagName: String?,
        tagType: Int,
        guid: String?
    ): MutableLiveData<TagResult>

    suspend fun updateTag(
        tagId: Long,
        tagName: String?,
        guid: String?
    ): MutableLiveData<TagResult>

    suspend fun updateTestTag(
        testId: Long,
        tagId: Long,
        guid: String?,
        isVideoTest: Boolean
    ): MutableLiveData<Boolean>
}
