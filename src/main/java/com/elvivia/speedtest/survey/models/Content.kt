/*
 * Holds one survey question with its answers, parsed by Gson from the JSON keys, and makes it
 * Parcelable by hand. The writer and the private constructor share one layout: answers as a
 * presence flag, a count and one flag per element followed by a nested Answer; then order, the
 * question string, and the remaining nullable numbers, each behind a 0/1 flag.
 */
package com.elvivia.speedtest.survey.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Content(
    @SerializedName("answers")
    val answers: List<Answer?>? = null,
    @SerializedName("order")
    val order: Int? = null,
    @SerializedName("question")
    val question: String? = null,
    @SerializedName("surveyQuestionId")
    val surveyQuestionId: Long? = null,
    @SerializedName("totalNoOfUsers")
    val totalNoOfUsers: Long? = null,
    @SerializedName("type")
    val type: Int? = null
): Parcelable {
    // Each nullable value (and each list element) is preceded by a 0/1 presence flag.
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else List(parcel.readInt()) {
            // A null element stays null in the rebuilt list, so answer positions survive the round
            // trip.
            if (parcel.readInt() == 0) null else Answer.CREATOR.createFromParcel(parcel)
        },
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null list and an empty list differ on the wire: null writes just 0, while an empty
        // list writes 1 and then a size of 0.
        if (answers == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(answers.size)
            for (answer in answers) {
                if (answer == null) {
                    parcel.writeInt(0)
                    continue
                }
                parcel.writeInt(1)
                // Each Answer writes its own layout inline, which Answer.CREATOR reads back.
                answer.writeToParcel(parcel, flags)
            }
        }
        if (order == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(order)
        }
        // The question goes out as a bare string with no flag, matching the constructor's
        // readString in third position.
        parcel.writeString(question)
        if (surveyQuestionId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(surveyQuestionId)
        }
        if (totalNoOfUsers == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(totalNoOfUsers)
        }
        if (type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(type)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Content> {
        override fun createFromParcel(parcel: Parcel): Content {
            return Content(parcel)
        }

        override fun newArray(size: Int): Array<Content?> {
            return arrayOfNulls(size)
        }
    }
}
