/*
 * Holds one video streaming test result, both as a Room row in video_test_table and as a
 * Parcelable that can be passed between Android components. The Parcel constructor reads fields in
 * exactly the order writeToParcel writes them, because a Parcel stores no field names. Each
 * nullable number is preceded by an int flag, while strings are written directly. CREATOR is the
 * entry point the framework calls to rebuild instances.
 */
package com.elvivia.speedtest.history.models.video_test

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * id defaults to 0, and with autoGenerate Room treats 0 as unset and assigns a new key on insert.
 */
@Entity(tableName = "video_test_table")
data class VideoTestModel(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0L,
    var videoTestId: Long? = null,
    var videoQuality: String? = null,
    var medianBitRate: Float? = null,
    var runTime: Float? = null,
    var playoutDelay: Float? = null,
    var time: Long? = null,
    var ipAddress: String? = null,
    var provider: String? = null,
    var server: String? = null,
    var serverCity: String? = null,
    var serverCountry: String? = null,
    var connectionType: String? = null,
    var tagId: Long? = null,
    var tagType: Int? = null
): Parcelable {
    // Nullable numeric fields are preceded by a presence flag (0 = null, 1 = value follows).
    constructor(parcel: Parcel) : this(
            parcel.readLong(),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readFloat(),
            if (parcel.readInt() == 0) null else parcel.readFloat(),
            if (parcel.readInt() == 0) null else parcel.readFloat(),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            if (parcel.readInt() == 0) null else parcel.readInt()
    )

    /**
     * Any added field must go in at the same position here and in the Parcel constructor;
     * otherwise every later field reads shifted bytes.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        // The !! is needed because a var property is not smart-cast after a null check.
        if (videoTestId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(videoTestId!!)
        }
        // Strings need no flag because writeString accepts null and readString returns it.
        parcel.writeString(videoQuality)
        if (medianBitRate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(medianBitRate!!)
        }
        if (runTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(runTime!!)
        }
        if (playoutDelay == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(playoutDelay!!)
        }
        if (time == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(time!!)
        }
        parcel.writeString(ipAddress)
        parcel.writeString(provider)
        parcel.writeString(server)
        parcel.writeString(serverCity)
        parcel.writeString(serverCountry)
        parcel.writeString(connectionType)
        if (tagId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(tagId!!)
        }
        // tagType is an Int, so it uses writeInt after the flag, matching readInt in the
        // constructor.
        if (tagType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(tagType!!)
        }
    }

    /**
     * 0 says the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes the static CREATOR field that Android looks up to
     * unparcel this class.
     */
    companion object CREATOR : Parcelable.Creator<VideoTestModel> {
        override fun createFromParcel(parcel: Parcel): VideoTestModel {
            return VideoTestModel(parcel)
        }

        /**
         * For example, size 3 yields [null, null, null] for the framework to fill.
         */
        override fun newArray(size: Int): Array<VideoTestModel?> {
            return arrayOfNulls(size)
        }
    }
}
