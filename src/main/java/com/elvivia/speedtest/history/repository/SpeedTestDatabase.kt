/*
 * Defines the single Room database that holds both the speed test table and the video test table.
 * Both repository implementations get it through getInstance. Schema version 3 is reached from
 * older installs through two chained migrations. If no migration path exists, the database is
 * rebuilt from scratch.
 */
package com.elvivia.speedtest.history.repository

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.elvivia.speedtest.history.models.speed_test.SpeedTestModel
import com.elvivia.speedtest.history.models.video_test.VideoTestModel
import com.elvivia.speedtest.util.Converters

@Database(
    entities = [SpeedTestModel::class, VideoTestModel::class],
    version = 3,
    exportSchema = false)
@TypeConverters(Converters::class)
abstract class SpeedTestDatabase : RoomDatabase() {
    abstract fun speedTestDao(): SpeedTestDao

    abstract fun videoTestDao(): VideoTestDao

    companion object {
        /**
         * Created lazily on the first getInstance call, then reused for the life of the process.
         */
        private var instance: SpeedTestDatabase? = null

        /**
         * Synchronized so that two threads calling at the same time cannot build two database
         * instances.
         */
        @Synchronized
        fun getInstance(context: Context): SpeedTestDatabase {
            if (instance == null) {
                // Building from the application context keeps this long-lived singleton from
                // holding a reference to an Activity.
                instance = Room.databaseBuilder(
                    context.applicationContext,
                    SpeedTestDatabase::class.java,
                    DB_NAME
                )
                    .addMigrations(
                        MIGRATION_1_2,
                        MIGRATION_2_3
                    )
                    .fallbackToDestructiveMigration()
                    .addCallback(roomCallback)
                    .build()
            }
            return instance!!
        }

        /**
         * Adds the nullable tag columns that updateSpeedTestTag writes to.
         */
        private val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("ALTER TABLE speed_test_table ADD COLUMN tagId INTEGER")
                db.execSQL("ALTER TABLE speed_test_table ADD COLUMN tagType INTEGER")
            }
        }

        private val MIGRATION_2_3 = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Every column name, type and nullability must match the VideoTestModel entity, or
                // Room's schema check fails when the migrated database is opened.
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS video_test_table (" + "id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," + "videoTestId INTEGER," + "videoQuality TEXT," + "medianBitRate REAL," + "runTime REAL," + "playoutDelay REAL," + "time INTEGER," + "ipAddress TEXT," + "provider TEXT," + "server TEXT," + "serverCity TEXT," + "serverCountry TEXT," + "connectionType TEXT," + "tagId INTEGER," + "tagType INTEGER" + ")"
                )
            }
        }

        private const val DB_NAME= "speed_test_database"

        private val roomCallback: RoomDatabase.Callback = object : RoomDatabase.Callback() {}
    }
}
