/*
 * Holds one survey answer, parsed from JSON by Gson through the SerializedName keys, and lets it
 * travel in Android Parcels. The writer and the private reading constructor share one fixed
 * layout: content as a plain string, then each nullable field as an int flag (0 absent, 1
 * present), followed by its value when present.
 */
package com.elvivia.speedtest.survey.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class Answer(
    @SerializedName("content")
    val content: String? = null,
    @SerializedName("nextSurveyQuestionId")
    val nextSurveyQuestionId: Long? = null,
    @SerializedName("order")
    val order: Int? = null,
    @SerializedName("outro")
    val outro: Outro? = null,
    @SerializedName("surveyAnswerId")
    val surveyAnswerId: Long? = null,
    @SerializedName("userCount")
    val userCount: Long? = null
) : Parcelable {
    // Each nullable value is preceded by a 0/1 presence flag.
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcelableCreator<Outro>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readLong()
    )

    /**
     * Writes fields in the same order the private constructor reads them, so reordering either
     * side alone shifts every later read. For example, Answer(content = "Yes", order = 3) writes
     * "Yes", 0, 1, 3, 0, 0, 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(content)
        if (nextSurveyQuestionId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(nextSurveyQuestionId)
        }
        if (order == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(order)
        }
        if (outro == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Outro writes its own fields inline here, and the constructor reads them back through
            // the parcelize creator for Outro.
            outro.writeToParcel(parcel, flags)
        }
        if (surveyAnswerId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(surveyAnswerId)
        }
        if (userCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(userCount)
        }
    }

    /**
     * Zero means no file descriptors are flagged in the written content.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Answer> {
        override fun createFromParcel(parcel: Parcel): Answer {
            return Answer(parcel)
        }

        override fun newArray(size: Int): Array<Answer?> {
            return arrayOfNulls(size)
        }
    }
}
