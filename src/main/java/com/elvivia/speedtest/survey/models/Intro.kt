/*
 * Holds the survey intro texts parsed by Gson, with introCTA filled from the JSON key
 * introCTAText, and makes them Parcelable.
 */
package com.elvivia.speedtest.survey.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Intro(
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("introCTAText")
    val introCTA: String? = null,
): Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * Writes the three strings in the order description, title, introCTA. The private constructor
     * reads them back by position in that same order, with no presence flags, because Parcel
     * strings can carry null themselves.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)
        parcel.writeString(title)
        parcel.writeString(introCTA)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Intro> {
        override fun createFromParcel(parcel: Parcel): Intro {
            return Intro(parcel)
        }

        override fun newArray(size: Int): Array<Intro?> {
            return arrayOfNulls(size)
        }
    }
}
