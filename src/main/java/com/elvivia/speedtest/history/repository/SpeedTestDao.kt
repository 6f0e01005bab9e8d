/*
 * Room data access for speed_test_table, used by SpeedTestRepositoryImp. It provides insert,
 * update and delete, a LiveData of all rows, and a direct tag update.
 */
package com.elvivia.speedtest.history.repository

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.elvivia.speedtest.history.models.speed_test.SpeedTestModel

@Dao
interface SpeedTestDao {

    /**
     * Returns the row id that SQLite assigned to the new row.
     */
    @Insert
    fun insert(speedTestModel: SpeedTestModel): Long

    @Update
    fun update(speedTestModel: SpeedTestModel)

    @Delete
    fun delete(speedTestModel: SpeedTestModel)

    @Query("DELETE FROM speed_test_table")
    fun deleteAllSpeedTests()

    /**
     * The largest id comes first, so the newest inserts appear at the top of the list.
     */
    @Query("SELECT * FROM speed_test_table ORDER BY id DESC")
    fun getAllSpeedTests(): LiveData<List<SpeedTestModel>>

    /**
     * Passing null for tagId or tagType clears that column. An id that matches no row changes
     * nothing.
     */
    @Query("UPDATE speed_test_table SET tagId = :tagId, tagType = :tagType  WHERE id = :id")
    fun updateSpeedTestTag(id: Long, tagId: Long?, tagType: Int?)
}
