/*
 * Lists the local storage operations for video test history rows: insert, update, delete, delete
 * all, read all as LiveData, and change a row's tag.
 */
package com.elvivia.speedtest.history.repository

import androidx.lifecycle.LiveData
import com.elvivia.speedtest.history.models.video_test.VideoTestModel

interface VideoTestRepository {
    fun insert(videoTestModel: VideoTestModel) : Long

    fun update(videoTestModel: VideoTestModel)

    fun delete(videoTestModel: VideoTestModel)

    fun deleteAllVideoTests()

    fun getAllVideoTests(): LiveData<List<VideoTestModel>>

    fun updateVideoTestTag(id: Long, tagId: Long?, tagType: Int?)
}
