package com.elvivia.speedtest.history.models.speed_test

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

/**
 * Room row for one speed test, also passed between screens as a Parcelable. The id defaults to 0
 * so Room assigns a new key on insert. Every other column is nullable, so a partly finished test
 * can be stored. The List<Float> columns are not a type SQLite can hold, so saving them depends on
 * a Room type converter being registered for the database.
 */
@Parcelize
@Entity(tableName = "speed_test_table")
data class SpeedTestModel (
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0L,

    @ColumnInfo(name = "speed_test_id")
    var speedTestId: Long? = null,

    @ColumnInfo(name = "final_download_speed")
    var finalDownloadSpeed: Float? = null,

    @ColumnInfo(name = "final_upload_speed")
    var finalUploadSpeed: Float? = null,

    @ColumnInfo(name = "max_download_speed")
    var maxDownloadSpeed: Float? = null,

    @ColumnInfo(name = "max_upload_speed")
    var maxUploadSpeed: Float? = null,

    @ColumnInfo(name = "average_download_speed")
    var averageDownloadSpeed: Float? = null,

    @ColumnInfo(name = "average_upload_speed")
    var averageUploadSpeed: Float? = null,

    @ColumnInfo(name = "down_elapsed")
    var downElapsed: Float? = null,

    @ColumnInfo(name = "up_elapsed")
    var upElapsed: Float? = null,

    @ColumnInfo(name = "provider")
    var provider: String? = null,

    @ColumnInfo(name = "ip")
    var ipAddress: String? = null,

    @ColumnInfo(name = "server")
    var server: String? = null,

    @ColumnInfo(name = "server_city")
    var serverCity: String? = null,

    @ColumnInfo(name = "server_country")
    var serverCountry: String? = null,

    @ColumnInfo(name = "connection_type")
    var connectionType: String? = null,

    @ColumnInfo(name = "latency")
    var latency: Float? = null,

    @ColumnInfo(name = "packet_loss")
    var packetLoss: Float? = null,

    @ColumnInfo(name = "jitter")
    var jitter: Float? = null,

    @ColumnInfo(name = "time")
    var time: Long? = null,

    @ColumnInfo(name = "download_data")
    var downloadData: List<Float>? = null,

    @ColumnInfo(name = "upload_data")
    var uploadData: List<Float>? = null,

    @ColumnInfo(name = "test_tag")
    var tagId: Long? = null,

    @ColumnInfo(name = "test_tag_type")
    var tagType: Int? = null
) : Parcelable
