/*
 * Implements VideoTestRepository by passing each call to the VideoTestDao from the shared
 * SpeedTestDatabase. The list of all video tests is queried once, when the repository is built,
 * and that LiveData is shared with every caller. The writes block, and the database does not allow
 * main-thread queries, so callers must run them off the main thread.
 */
package com.elvivia.speedtest.history.repository

import android.app.Application
import androidx.lifecycle.LiveData
import com.elvivia.speedtest.history.models.video_test.VideoTestModel

class VideoTestRepositoryImp(application: Application) : VideoTestRepository {
    /**
     * Uses the same database singleton as SpeedTestRepositoryImp, so both tables live in one file.
     */
    private val database: SpeedTestDatabase = SpeedTestDatabase.getInstance(application)

    private var videoTestDao: VideoTestDao = database.videoTestDao()

    /**
     * Room re-emits this LiveData after each write to the table, so building it once and sharing
     * it is enough.
     */
    private var videoTestList: LiveData<List<VideoTestModel>> = videoTestDao.getAllVideoTests()

    /**
     * Returns the generated row id, which is the key that updateVideoTestTag expects.
     */
    override fun insert(videoTestModel: VideoTestModel): Long {
        return videoTestDao.insert(videoTestModel)
    }

    override fun update(videoTestModel: VideoTestModel) {
        videoTestDao.update(videoTestModel)
    }

    override fun delete(videoTestModel: VideoTestModel) {
        videoTestDao.delete(videoTestModel)
    }

    override fun deleteAllVideoTests() {
        videoTestDao.deleteAllVideoTests()
    }

    override fun getAllVideoTests(): LiveData<List<VideoTestModel>> {
        return videoTestList
    }

    override fun updateVideoTestTag(id: Long, tagId: Long?, tagType: Int?) {
        videoTestDao.updateVideoTestTag(id, tagId, tagType)
    }
}
