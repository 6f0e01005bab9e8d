/*
 * Room data access for video_test_table, mirroring SpeedTestDao. It inserts, updates and deletes
 * rows, reads all rows as LiveData, and changes a row's tag.
 */
package com.elvivia.speedtest.history.repository

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.elvivia.speedtest.history.models.video_test.VideoTestModel

@Dao
interface VideoTestDao {

    /**
     * Returns the row id that SQLite assigned, which is the key that updateVideoTestTag expects.
     */
    @Insert
    fun insert(videoTestModel: VideoTestModel): Long

    @Update
    fun update(videoTestModel: VideoTestModel)

    @Delete
    fun delete(videoTestModel: VideoTestModel)

    @Query("DELETE FROM video_test_table")
    fun deleteAllVideoTests()

    /**
     * Most recent first, ordered by id; re-emits on every table change.
     */
    @Query("SELECT * FROM video_test_table ORDER BY id DESC")
    fun getAllVideoTests(): LiveData<List<VideoTestModel>>

    /**
     * A null tagId or tagType clears that column. An id that matches no row updates nothing.
     */
    @Query("UPDATE video_test_table SET tagId = :tagId, tagType = :tagType  WHERE id = :id")
    fun updateVideoTestTag(id: Long, tagId: Long?, tagType: Int?)
}
