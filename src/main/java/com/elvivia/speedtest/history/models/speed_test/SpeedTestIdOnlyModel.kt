package com.elvivia.speedtest.history.models.speed_test

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A speed test named by its id alone, as the download-by-email request lists them: { id: ... }.
 */
@Parcelize
data class SpeedTestIdOnlyModel(
    @SerializedName("id")
    val id: Long
) : Parcelable
