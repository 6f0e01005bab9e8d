/*
 * Lists the local storage operations for speed test history rows: insert, update, delete, delete
 * all, read all as LiveData, and change a row's tag.
 */
package com.elvivia.speedtest.history.repository

import androidx.lifecycle.LiveData
import com.elvivia.speedtest.history.models.speed_test.SpeedTestModel

interface SpeedTestRepository {
    fun insert(speedTestModel: SpeedTestModel): Long

    fun update(speedTestModel: SpeedTestModel)

    fun delete(speedTestModel: SpeedTestModel)

    fun deleteAllSpeedTests()

    fun getAllSpeedTests(): LiveData<List<SpeedTestModel>>

    fun updateSpeedTestTag(id: Long, tagId: Long?, tagType: Int?)
}
