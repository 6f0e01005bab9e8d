/*
 * Implements SpeedTestRepository by passing each call straight to the SpeedTestDao from the shared
 * SpeedTestDatabase. The list of all speed tests is queried once, when the repository is built,
 * and that same LiveData is then returned to every caller. The write methods run synchronously.
 * Room rejects them on the main thread unless that is allowed, and the database builder here does
 * not allow it, so callers must run them on a background thread.
 */
package com.elvivia.speedtest.history.repository

import android.app.Application
import androidx.lifecycle.LiveData
import com.elvivia.speedtest.history.models.speed_test.SpeedTestModel

class SpeedTestRepositoryImp(application: Application) : SpeedTestRepository {
    /**
     * Uses the process-wide database singleton, so writes here show up in LiveData obtained
     * through any other repository.
     */
    private val database: SpeedTestDatabase = SpeedTestDatabase.getInstance(application)

    private var speedTestDao: SpeedTestDao = database.speedTestDao()

    /**
     * Room refreshes this LiveData after every write to the table, so holding a single instance is
     * enough.
     */
    private var speedTestList: LiveData<List<SpeedTestModel>> = speedTestDao.getAllSpeedTests()

    override fun insert(speedTestModel: SpeedTestModel): Long {
        // Returns the new row's id, which callers can pass to updateSpeedTestTag later.
        return speedTestDao.insert(speedTestModel)
    }

    override fun update(speedTestModel: SpeedTestModel) {
        speedTestDao.update(speedTestModel)
    }

    override fun delete(speedTestModel: SpeedTestModel) {
        speedTestDao.delete(speedTestModel)
    }

    override fun deleteAllSpeedTests() {
        speedTestDao.deleteAllSpeedTests()
    }

    override fun getAllSpeedTests(): LiveData<List<SpeedTestModel>> {
        return speedTestList
    }

    override fun updateSpeedTestTag(id: Long, tagId: Long?, tagType: Int?) {
        speedTestDao.updateSpeedTestTag(id, tagId, tagType)
    }
}
