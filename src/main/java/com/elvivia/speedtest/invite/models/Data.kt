/*
 * Holds invite-sharing content read from JSON under Gson key names and passes it between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor must handle the fields in
 * the same order, and CREATOR rebuilds each instance through that constructor.
 */
package com.elvivia.speedtest.invite.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Data (
    @SerializedName("clientUrl"   ) val clientUrl   : String?  = null,
    @SerializedName("emailSubject") val emailSubject: String?  = null,
    @SerializedName("imageUrl"    ) val imageUrl    : String?  = null,
    @SerializedName("isEnabled"   ) val isEnabled   : Boolean? = null,
    @SerializedName("postText"    ) val postText    : String?  = null,
    @SerializedName("title"       ) val title       : String?  = null,
    @SerializedName("smsText"     ) val smsText     : String? = null,
    @SerializedName("emailBody"   ) val emailBody   : String? = null
): Parcelable{
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(clientUrl)
        dest.writeString(emailSubject)
        dest.writeString(imageUrl)
        // Keeps the order the constructor reads in, because skipping or reordering the flag would
        // shift every later string read.
        dest.writeInt(if (isEnabled == null) 0 else 1)
        if (isEnabled != null) {
            dest.writeInt(if (isEnabled!!) 1 else 0)
        }
        dest.writeString(postText)
        dest.writeString(title)
        dest.writeString(smsText)
        dest.writeString(emailBody)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Data> {
        override fun createFromParcel(parcel: Parcel): Data {
            return Data(parcel)
        }

        override fun newArray(size: Int): Array<Data?> {
            return arrayOfNulls(size)
        }
    }
}
