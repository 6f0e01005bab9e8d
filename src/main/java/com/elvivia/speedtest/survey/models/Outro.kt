package com.elvivia.speedtest.survey.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Outro - Description shown at the end of the 'Survey'.
 *
 * @property description Outro text that is displayed on the survey screen.
 * @property externalLink External link that may be displayed with the outro
 * @property externalLinkText Call to action (CTA) text for the external link
 * @property isDisplayExternalLink Whether to display the external link
 * @property isDisplayUserResult Whether to display the user's result
 * @property title The title of the outro
 */
@Parcelize
data class Outro(
    @SerializedName("description") val description: String? = null,
    @SerializedName("externalLink") val externalLink: String? = null,
    @SerializedName("externalLinkText") val externalLinkText: String? = null,
    @SerializedName("isDisplayExternalLink") val isDisplayExternalLink: Boolean? = null,
    @SerializedName("isDisplayUserResult") val isDisplayUserResult: Boolean? = null,
    @SerializedName("title") val title: String? = null,
): Parcelable
