/*
 * Describes one stored speed test as a Room row in speed_test_table that is also Parcelable, so
 * the same object can be saved to the database and passed between Android components. Every column
 * except the key is nullable and defaults to null, so an instance can start empty and have its
 * mutable fields filled in as results arrive. Room can store the downloadData and uploadData lists
 * only through a type converter registered on the database.
 */
package com.elvivia.speedtest.history.models.speed_test

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes only primary-constructor properties, so all columns here, including both lists,
 * travel in the parcel. Because id defaults to 0L with autoGenerate, Room assigns a fresh key when
 * such an instance is inserted.
 */
@Parcelize
@Entity(tableName = "speed_test_table")
data class SpeedTestModel (
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0L,

    @ColumnInfo(name = "speedTestId")
    var speedTestId: Long? = null,

    @ColumnInfo(name = "finalDownloadSpeed")
    var finalDownloadSpeed: Float? = null,

    @ColumnInfo(name = "finalUploadSpeed")
    var finalUploadSpeed: Float? = null,

    @ColumnInfo(name = "maxDownloadSpeed")
    var maxDownloadSpeed: Float? = null,

    @ColumnInfo(name = "maxUploadSpeed")
    var maxUploadSpeed: Float? = null,

    @ColumnInfo(name = "averageDownloadSpeed")
    var averageDownloadSpeed: Float? = null,

    @ColumnInfo(name = "averageUploadSpeed")
    var averageUploadSpeed: Float? = null,

    @ColumnInfo(name = "downElapsed")
    var downElapsed: Float? = null,

    @ColumnInfo(name = "upElapsed")
    var upElapsed: Float? = null,

    @ColumnInfo(name = "provider")
    var provider: String? = null,

    @ColumnInfo(name = "ipAddress")
    var ipAddress: String? = null,

    @ColumnInfo(name = "server")
    var server: String? = null,

    @ColumnInfo(name = "serverCity")
    var serverCity: String? = null,

    @ColumnInfo(name = "serverCountry")
    var serverCountry: String? = null,

    @ColumnInfo(name = "connectionType")
    var connectionType: String? = null,

    @ColumnInfo(name = "latency")
    var latency: Float? = null,

    @ColumnInfo(name = "packetLoss")
    var packetLoss: Float? = null,

    @ColumnInfo(name = "jitter")
    var jitter: Float? = null,

    @ColumnInfo(name = "time")
    var time: Long? = null,

    @ColumnInfo(name = "downloadData")
    var downloadData: List<Float>? = null,

    @ColumnInfo(name = "uploadData")
    var uploadData: List<Float>? = null,

    @ColumnInfo(name = "tagId")
    var tagId: Long? = null,

    @ColumnInfo(name = "tagType")
    var tagType: Int? = null
) : Parcelable
